/*
 * Models an inverter entry in an expandable multi-type list: it reports level 0 and item type 0,
 * and its children are TigoStringBean entries, which in turn hold SeatBean children. Besides
 * alias, serial, time and maxPower, it keeps a selection flag, a last-in-list flag and a map of
 * PanelBean.DataBean entries keyed by string.
 */
package com.welbedex.shinephone.bean.tigo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qfdqc.views.seattable.PanelBean;

import java.util.HashMap;
import java.util.Map;

public class TigoInverterBean extends AbstractExpandableItem<TigoStringBean> implements MultiItemEntity {

    private String alias;
    private String sn;
    private boolean isSelect;
    private TigoStringBean stringBean;
    private boolean isLast;
    private String time;
    /**
     * Plain field changed only through setExpand; nothing in this class ties it to the expansion
     * state kept by the base class.
     */
    private boolean isExpand;
    private int maxPower;
    /**
     * Starts as an empty HashMap, so getDataMap is non-null unless setDataMap is given null;
     * setDataMap replaces the map object rather than merging into it.
     */
    private Map<String, PanelBean.DataBean> dataMap = new HashMap<>();

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Map<String, PanelBean.DataBean> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, PanelBean.DataBean> dataMap) {
        this.dataMap = dataMap;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }


    public TigoStringBean getStringBean() {
        return stringBean;
    }

    public void setStringBean(TigoStringBean stringBean) {
        this.stringBean = stringBean;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
