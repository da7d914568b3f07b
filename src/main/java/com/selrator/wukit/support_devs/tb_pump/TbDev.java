/*
 * Base for tb_pump devices that adds barcode binding, period-timer control and an asynchronous
 * fault report on top of StmUpgradeDev. Device commands go straight to CLib with the device
 * handle, and KitRs.clibRsMap maps their results. tbFaultDeclare signs the report with an MD5 over
 * the serial, barcode, time and a shared key. It then posts the report as a form on a background
 * thread and returns at once. On that thread parseResult reads the reply, and the outcome is
 * delivered later as an event through ClibEventPump. Subclasses supply getBarCode and the
 * device-specific DevTbApi calls.
 */
package com.selrator.wukit.support_devs.tb_pump;

import com.selrator.clib.CLib;
import com.selrator.utils.MyCrypt;
import com.selrator.wukit.clibinterface.ClibBaseTimer;
import com.selrator.wukit.clibinterface.ClibPeriodTimer;
import com.selrator.wukit.clibinterface.ClibTimerInfo;
import com.selrator.wukit.dev.StmUpgradeDev;
import com.selrator.wukit.devapi.DevTimerApi;
import com.selrator.wukit.kits.KitRs;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.ClibEventPump;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public abstract class TbDev extends StmUpgradeDev implements DevTbApi,
		DevTimerApi {

	/**
	 * Set from the constructor argument, which is the same record passed to super. The timer
	 * methods read timer_info from it.
	 */
	protected TbBaseInfo tbBaseInfo;
	
	/**
	 * 故障上报接口地址
	 */
	private static final String FAULT_URL = "http://fault.example/cgi-bin/htc";
	/**
	 * 故障上报秘钥
	 */
	private static final String SHARKEY = "YOUR_SHARED_KEY";

	/**
	 * Each report replaces this list instead of clearing it, so a list already handed to a running
	 * upload thread is never modified.
	 */
	private List<NameValuePair> pairList = new ArrayList<NameValuePair>();
	
	public TbDev(TbBaseInfo devinfo) {
		super(devinfo);
		tbBaseInfo = devinfo;
	}
	
	@Override
	public int tbBind(String barCode) {
		int clibRs = CLib.ClTbBindDevBarCode(devInfo.commonInfo.handle, barCode);
		return KitRs.clibRsMap(clibRs);
	}
	
	/**
	 * 故障诊断接口
	 */
	@Override
	public int tbFaultDeclare(String errCodes, String name, String phone, String email, String addr) {
		String req_op = "upload";		// 上报标识
		String dev_sn = String.valueOf(devInfo.commonInfo.sn);	// 设备sn码
		String dev_type = "HP-0001";	// 设备类型
		String barcode = getBarCode();	// 设备条码
		// The value is in seconds, not milliseconds; for example, 1234567 ms gives 1234.
		String time = String.valueOf(Calendar.getInstance().getTime().getTime() / 1000);	// UTC时间
		// 签名 通过设备sn+设备条码+UTC时间+秘钥做md5
		String str = dev_sn + barcode + time + SHARKEY;
		byte[] bs = null;
		try {
			// The data and its length both come from the same UTF-8 encoding. If encoding or
			// hashing throws, the exception is printed and bs stays null.
			bs = MyCrypt.encodeByMd5(str.getBytes("UTF-8"), str.getBytes("UTF-8").length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 // A failed hash ends the call with -15 before any thread is started.
		 if (bs == null) {
			 return -15;
		 }
		 
		 NameValuePair nvp0 = new BasicNameValuePair("req_op", req_op);
		 NameValuePair nvp1 = new BasicNameValuePair("dev_sn", dev_sn);
		 NameValuePair nvp2 = new BasicNameValuePair("dev_type", dev_type);
		 NameValuePair nvp3 = new BasicNameValuePair("barcode", barcode);
		 NameValuePair nvp4 = new BasicNameValuePair("username", name);
		 NameValuePair nvp5 = new BasicNameValuePair("phone", phone);
		 NameValuePair nvp6 = new BasicNameValuePair("email", email);
		 NameValuePair nvp7 = new BasicNameValuePair("address", addr);
		 NameValuePair nvp8 = new BasicNameValuePair("error_code", errCodes);			// 主要的代码，这里暂时是错误码
		 NameValuePair nvp9 = new BasicNameValuePair("time", time);
		 // The digest is sent as lowercase hex.
		 NameValuePair nvp10 = new BasicNameValuePair("auth", MyCrypt.byte2hex(bs).toLowerCase());
		 // 每次上报使用新的参数列表
		 pairList = new ArrayList<NameValuePair>();
		 pairList.add(nvp0);
		 pairList.add(nvp1);
		 pairList.add(nvp2);
		 pairList.add(nvp3);
		 pairList.add(nvp4);
		 pairList.add(nvp5);
		 pairList.add(nvp6);
		 pairList.add(nvp7);
		 pairList.add(nvp8);
		 pairList.add(nvp9);
		 pairList.add(nvp10);
		 // This final local copy lets the anonymous thread use this call's list.
		 final List<NameValuePair> params = pairList;
		 // The upload runs off the caller's thread, and its outcome reaches listeners only as an
		 // event.
		 new Thread() {
			 public void run() {
				// 发送http的post请求
				try {
					HttpEntity requestHttpEntity = new UrlEncodedFormEntity(params);
					HttpPost httpPost = new HttpPost(FAULT_URL);
					httpPost.setEntity(requestHttpEntity);
					HttpClient httpClient= new DefaultHttpClient();
					// 返回数据交给parseResult处理
					HttpResponse httpResponse = httpClient.execute(httpPost);
					// rs is 0 when the reply's first value is 0, -1 for any other parsed value,
					// and -20 for a null response or empty body. It is also sent as the event's
					// third argument.
					int rs = parseResult(httpResponse);
					// 1000102: 上报成功, 1000101: 上报失败
					int type = (rs == 0) ? 1000102 : 1000101;
					ClibEventPump.getInstance().pumpMsg(type, devInfo.commonInfo.handle, rs, ClibEventDispachter.getInstance().generateEventId());
				} catch (Exception e) {
					e.printStackTrace();
					// Network errors and a reply value that is not a number both end up here and
					// report failure with -1.
					ClibEventPump.getInstance().pumpMsg(
							1000101,
							devInfo.commonInfo.handle, -1, ClibEventDispachter
									.getInstance().generateEventId());		
				}
			}
		 }.start();
		// 0 only means the report was queued. The real result arrives later as one of the two
		// events above.
		return 0;
	}
	
	/**
	 * Reads the whole body and judges only the first comma-separated item. A null response or
	 * empty body gives -20.
	 */
	private int parseResult(HttpResponse httpResponse) throws Exception {
		if (httpResponse != null) { // 解析返回结果
			HttpEntity httpEntity = httpResponse.getEntity();
			InputStream inputStream = httpEntity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String resultStr = "";
			String str = "";
			// Lines are joined with their line breaks dropped.
			while ((str = reader.readLine()) != null) {
				resultStr += str;
			}
			if (resultStr.length() != 0) { // 通过,分组
				// A body made only of commas splits into an empty array and gives -1.
				String[] arg_array = resultStr.split(",");
				if (arg_array == null || arg_array.length == 0) { // 这里就一项正常需要解析的返回信息
					return -1;
				}
				// For a body "code":"0","msg":"ok", the first item is "code":"0" and its second
				// colon-separated part is "0". Stripping quotes and spaces leaves 0, so the method
				// returns 0.
				String[] currentArg = arg_array[0].split(":"); // key-value数组
				if (currentArg == null || currentArg.length < 2) {
					return -1;
				}
				String value = currentArg[1];
				value = value.replace("\"", "").trim();
				// Any nonzero number gives -1. A value that is not a number throws, and the
				// calling thread reports that as a failure.
				return Integer.valueOf(value) == 0 ? 0 : -1;
			}
		}
		return -20; // 未知异常，ret_code
	}
	
	/**
	 * Subclasses override this to supply the barcode that goes into the fault report and its
	 * signature; TbHouseDev uses tb_sn.
	 */
	public String getBarCode() {
		return "";
	}

	@Override
	public ClibTimerInfo timerGetInfo() {
		return tbBaseInfo.timer_info;
	}

	@Override
	public int timerSet(ClibBaseTimer timer) {

		// The result stays -15 unless the device supports period timers and the timer is a
		// ClibPeriodTimer. Other timer kinds are never sent.
		int rs = -15;
		if (tbBaseInfo.timer_info.is_support_period_timer) {
			if (timer instanceof ClibPeriodTimer) {
				ClibPeriodTimer period_timer = (ClibPeriodTimer) timer;
				int clibRs = CLib.ClCommUdpPeriodTimerSetV2(
						devInfo.commonInfo.handle, period_timer);
				rs = KitRs.clibRsMap(clibRs);
			}
		}

		return rs;
	}
	
	

	@Override
	public int timerDelete(byte idx) {
		// When period timers are unsupported, -2 is passed through KitRs.clibRsMap just as if the
		// library had returned it.
		int rs = -2;
		if (tbBaseInfo.timer_info.is_support_period_timer) {
			rs = CLib.ClCommUdpTimerDel(devInfo.commonInfo.handle, idx);
		}
		return KitRs.clibRsMap(rs);
	}

	@Override
	public int timerRefresh() {
		// The refresh is sent whether or not period timers are supported.
		int clibRs = CLib
				.ClCommUdpRefreshTimer(devInfo.commonInfo.handle);
		return KitRs.clibRsMap(clibRs);
	}
	
	
}
