/*
 * Holds one received notification and builds it from a NotifyMsg: toNoticeNode copies the message
 * fields, formats its epoch-seconds time and URL-decodes its msg text into detailsUrl. The
 * conversion leaves id, username and read unset, so a new node starts unread.
 */
package com.selrator.utils;

import android.annotation.SuppressLint;

import com.selrator.clib.NotifyMsg;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class NoticeNode {
	public static final int NOT_READ = 0;
	public static final int IS_READ = 1;

	public int id;
	public String username;
	public String receiptTime; // Time of receipt
	public long sn; // Equipment SN
	public String notice; // Notification content
	public int read = NOT_READ; // Whether to read
	public long reportId;
	public int noticeType;
	public int noticeFormat;
	public String detailsUrl;

	public static NoticeNode toNoticeNode(NotifyMsg msg) {
		NoticeNode node = new NoticeNode();
		// Null msg and content are replaced on the passed message itself, so the caller's object
		// changes too.
		if (msg.msg == null)
			msg.msg = "";
		if (msg.content == null)
			msg.content = "";
		node.notice = msg.content;
		node.reportId = msg.report_id;
		node.sn = msg.dev_sn;
		node.noticeType = msg.msg_type;
		node.noticeFormat = msg.msg_format;
		node.receiptTime = getStrTime(msg.msg_time);
		try {
			node.detailsUrl = URLDecoder.decode(msg.msg, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			node.detailsUrl = msg.msg;
			e.printStackTrace();
		}

		return node;
	}

	// Formats a time given in seconds since the epoch
	private static String getStrTime(int t) {
		long l_time = Long.valueOf(t);
		// Seconds become milliseconds in long arithmetic, so the product cannot overflow an int;
		// output uses the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1000L * l_time));
	}
}
