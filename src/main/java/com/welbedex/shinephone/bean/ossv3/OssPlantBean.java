/*
 * Wraps a list of Plant entries, each holding a plant name, a pId, a single sort letter and a
 * pyName string.
 */
package com.welbedex.shinephone.bean.ossv3;

import java.util.List;

public class OssPlantBean {

    /**
     * Null until setDatas is called; the list is kept as given, so later changes the caller makes
     * to it show here.
     */
    private List<Plant> datas;

    public List<Plant> getDatas() {
        return datas;
    }

    public void setDatas(List<Plant> datas) {
        this.datas = datas;
    }

    public static class Plant {

        private String plantName;
        private String pId;
        /**
         * A char, so an entry never given a letter holds the char value 0 rather than null.
         */
        private char sortLetter;
        private String pyName;

        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getPyName() {
            return pyName;
        }

        public void setPyName(String pyName) {
            this.pyName = pyName;
        }

        public char getSortLetter() {
            return sortLetter;
        }

        public void setSortLetter(char sortLetter) {
            this.sortLetter = sortLetter;
        }
    }
}
