package com.welbedex.shinephone.bean.smarthome;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch panel and its switches.
 */
public class PanelSwitchBean {
    /**
     * beanList starts empty and is never null. addSwitchBean appends without checking for
     * duplicates, so adding the same switch twice lists it twice.
     */
    private List<SwichBean> beanList = new ArrayList<>();
    private String devId;
    private String name;
    /**
     * road is an int here, while SceneLinkageDevSettingBean and TuyaDevTimingBean keep road as a
     * String.
     */
    private int road;
    private int switchNum;
    private int online;
    private int onoff;

    public void addSwitchBean(SwichBean bean) {
        beanList.add(bean);
    }

    /**
     * This returns the live list, not a copy, so changes made through it change this panel.
     */
    public List<SwichBean> getBeanList() {
        return beanList;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoad() {
        return road;
    }

    public void setRoad(int road) {
        this.road = road;
    }

    public int getSwitchNum() {
        return switchNum;
    }

    public void setSwitchNum(int switchNum) {
        this.switchNum = switchNum;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public static class SwichBean {
        private String customName;
        private int id;
        private int onOff;
        private String name;

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOnOff() {
            return onOff;
        }

        public void setOnOff(int onOff) {
            this.onOff = onOff;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
