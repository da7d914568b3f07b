package com.welbedex.shinephone.bean.eventbus;

import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

/**
 * Carries a device setting picked for a scene or linkage.
 */
public class MessageScenesLinkageBean {
    /**
     * bean stays null until set, so a subscriber must check it before reading the setting.
     */
    private SceneLinkageDevSettingBean bean;
    /**
     * type reads 0 until set.
     */
    private int type;

    public SceneLinkageDevSettingBean getBean() {
        return bean;
    }

    public void setBean(SceneLinkageDevSettingBean bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
