// Stand-in for the seat-table module's SeatBean (com.qfdqc.views.seattable): a panel placed on the layout grid, with its place ("X-Y", 1-based), direction and samples.
package com.qfdqc.views.seattable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SeatBean extends PanelBean implements Comparable<SeatBean>, MultiItemEntity {
    /** The panel rows of the optimizer lists are their third level. */
    @Override
    public int getItemType() {
        return 2;
    }

    private int id;
    private String location;
    private String panelOrientation;
    /** Direction code: 1 left, 2 down, 3 right, 4 up; 0 when not set. */
    private int seatType;
    private int optimizerType;
    /** Rated power in whole watts (the lists add it up as int). */
    private int power;
    private double nowData;
    private String time;
    private float alpha = 1f;
    private boolean select;
    private UiBean ui = new UiBean();
    /** Samples by time ("HH:mm:ss") as the server sends them. */
    private Map<String, Double> map = new TreeMap<>();
    private Map<String, Double> dataMap = new TreeMap<>();
    /** Looked up by the selected time, which is null until a time is chosen. */
    private Map<String, PanelBean.DataBean> allMap = new HashMap<>();

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPanelOrientation() {
        return panelOrientation;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public int getOptimizerType() {
        return optimizerType;
    }

    public void setOptimizerType(int optimizerType) {
        this.optimizerType = optimizerType;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public double getNowData() {
        return nowData;
    }

    public void setNowData(double nowData) {
        this.nowData = nowData;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public UiBean getUi() {
        return ui;
    }

    public Map<String, Double> getMap() {
        return map;
    }

    public Map<String, Double> getDataMap() {
        return dataMap;
    }

    public Map<String, PanelBean.DataBean> getAllMap() {
        return allMap;
    }

    public void setAllMap(Map<String, PanelBean.DataBean> allMap) {
        this.allMap = allMap;
    }

    /** By id, then by panel id. */
    @Override
    public int compareTo(SeatBean other) {
        int byId = Integer.compare(id, other.id);
        if (byId != 0) {
            return byId;
        }
        String a = getPanelId() == null ? "" : getPanelId();
        String b = other.getPanelId() == null ? "" : other.getPanelId();
        return a.compareTo(b);
    }

    public static class UiBean {
        private int maxPower;

        public int getMaxPower() {
            return maxPower;
        }
    }
}
