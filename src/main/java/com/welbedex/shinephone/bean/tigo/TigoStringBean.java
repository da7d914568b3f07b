/*
 * Models an entry of item type 1 in an expandable multi-type list, holding SeatBean children and
 * carrying the same alias, serial, selection, last-in-list, time, maxPower and data map fields as
 * TigoInverterBean. It also keeps one SeatBean of its own and a reference to a
 * TigoListExpandItemAdapter instance.
 */
package com.welbedex.shinephone.bean.tigo;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbedex.shinephone.adapter.TigoListExpandItemAdapter;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.util.HashMap;
import java.util.Map;

public class TigoStringBean extends AbstractExpandableItem<SeatBean> implements MultiItemEntity {
    private String alias;
    private String sn;
    private boolean isSelect;
    /**
     * A single SeatBean stored apart from the SeatBean children inherited from the expandable base
     * class; setting one does not touch the other.
     */
    private SeatBean panelBean;
    private boolean isLast;
    private String time;
    private int maxPower;
    /**
     * Holds whatever adapter is passed to setChildAdapter; null until then, and this class never
     * creates or changes it.
     */
    private TigoListExpandItemAdapter childAdapter;
    private Map<String, PanelBean.DataBean> dataMap = new HashMap<>();

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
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

    public SeatBean getPanelBean() {
        return panelBean;
    }

    public void setPanelBean(SeatBean panelBean) {
        this.panelBean = panelBean;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    @Override
    public int getLevel() {
        return 0;
    }


    /**
     * Returns 1 where TigoInverterBean returns 0, which lets a multi-type adapter tell these
     * entries apart from inverter entries; both report level 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public TigoListExpandItemAdapter getChildAdapter() {
        return childAdapter;
    }

    public void setChildAdapter(TigoListExpandItemAdapter childAdapter) {
        this.childAdapter = childAdapter;
    }

}
