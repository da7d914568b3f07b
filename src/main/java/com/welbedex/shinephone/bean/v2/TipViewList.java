/*
 * Wraps one list of TipViewBean items, which is null until setNewList is called. The getter
 * returns that same list, not a copy.
 */
package com.welbedex.shinephone.bean.v2;

import java.util.List;

public class TipViewList {

    private List<TipViewBean> newList;

    public List<TipViewBean> getNewList() {
        return newList;
    }

    public void setNewList(List<TipViewBean> newList) {
        this.newList = newList;
    }

}
