/*
 * Holds a panel title and a panel count, which default to an empty string and 0 until their
 * setters run.
 */
package com.welbedex.shinephone.bean.tigo;

public class TigoGrtPanelBean {



    private String panelTitle = "";
    private int panelNum = 0;


    public String getPanelTitle() {
        return panelTitle;
    }

    public void setPanelTitle(String panelTitle) {
        this.panelTitle = panelTitle;
    }

    public int getPanelNum() {
        return panelNum;
    }

    public void setPanelNum(int panelNum) {
        this.panelNum = panelNum;
    }
}
