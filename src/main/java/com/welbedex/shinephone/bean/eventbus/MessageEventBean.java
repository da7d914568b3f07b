/*
 * Carries a single NoticeExtraBean through a plain get/set pair; the field is null until set, and
 * each subclass adds nothing but a distinct type.
 */
package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;

public class MessageEventBean {

    private NoticeExtraBean extraBean;

    public NoticeExtraBean getExtraBean() {
        return extraBean;
    }

    public void setExtraBean(NoticeExtraBean extraBean) {
        this.extraBean = extraBean;
    }
}
