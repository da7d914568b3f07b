package com.welbedex.shinephone.bean;

/**
 * Kinds of pushed notice, one per notification channel.
 */
public enum NotificationChannelEnum {
    /**
     * Reordering these constants changes their ordinal values.
     */
    MSG_WARM,
    MSG_MONTH_EXCEL,
    MSG_CUSTOM_QUESTION,
    MSG_IMPORT,
    MSG_APP_UPDATE
}
