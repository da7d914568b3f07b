/*
 * Models a response with a result code, a message and one ObjBean payload holding layout sizes and
 * counts, two energy values kept as text and a list of SeatBean cells. All members are plain
 * getters and setters, and no count is checked against another or against the size of panelList.
 */
package com.welbedex.shinephone.bean.tigo;

import com.qfdqc.views.seattable.SeatBean;

import java.util.List;

public class TigoMaterialLayoutBean {


    private int result;
    private ObjBean obj;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every int field except interval defaults to 0, and every String and the list default to
     * null, until a setter runs.
     */
    public static class ObjBean {

        /**
         * Defaults to 5 rather than 0, so a payload that never sets interval still reports 5 from
         * getInterval.
         */
        private int interval = 5;
        private int emptyPanelSize;
        private int allPanelSize;
        private int panelLayoutSize;
        private int tigoCount;
        private String sr;
        private String ss;
        private int panelCount;
        /**
         * Kept as a String, so callers that need a number must parse it themselves; null when
         * never set.
         */
        private String eTotal;
        private int invCount;
        private String eToday;
        private int connectCount;
        /**
         * Stored by reference: setPanelList keeps the caller's list and getPanelList returns that
         * same list, so edits made through either side are shared.
         */
        private List<SeatBean> panelList;

        public int getPanelLayoutSize() {
            return panelLayoutSize;
        }

        public void setPanelLayoutSize(int panelLayoutSize) {
            this.panelLayoutSize = panelLayoutSize;
        }

        public int getAllPanelSize() {
            return allPanelSize;
        }

        public void setAllPanelSize(int allPanelSize) {
            this.allPanelSize = allPanelSize;
        }

        public int getEmptyPanelSize() {
            return emptyPanelSize;
        }

        public void setEmptyPanelSize(int emptyPanelSize) {
            this.emptyPanelSize = emptyPanelSize;
        }

        public List<SeatBean> getPanelList() {
            return panelList;
        }

        public void setPanelList(List<SeatBean> panelList) {
            this.panelList = panelList;
        }

        public int getPanelCount() {
            return panelCount;
        }

        public void setPanelCount(int panelCount) {
            this.panelCount = panelCount;
        }


        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        /**
         * The accessor names keep the lowercase e and capitalise nothing after it, giving
         * geteToday and seteToday for the field eToday.
         */
        public String geteToday() {
            return eToday;
        }

        public void seteToday(String eToday) {
            this.eToday = eToday;
        }

        public String geteTotal() {
            return eTotal;
        }

        public void seteTotal(String eTotal) {
            this.eTotal = eTotal;
        }

        public int getInvCount() {
            return invCount;
        }

        public void setInvCount(int invCount) {
            this.invCount = invCount;
        }

        public int getTigoCount() {
            return tigoCount;
        }

        public void setTigoCount(int tigoCount) {
            this.tigoCount = tigoCount;
        }

        public String getSr() {
            return sr;
        }

        public void setSr(String sr) {
            this.sr = sr;
        }

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }
}
