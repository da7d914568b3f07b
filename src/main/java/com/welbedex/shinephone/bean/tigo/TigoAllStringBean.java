package com.welbedex.shinephone.bean.tigo;

import java.util.List;
import java.util.TreeMap;

/**
 * Strings of each inverter, with the panel count per string.
 */
public class TigoAllStringBean {
    private ObjBean obj;
    private int result;

    public ObjBean getObj() {
        return obj;
    }

    public int getResult() {
        return result;
    }

    public static class ObjBean {
        private List<InvListBean> invList;

        public List<InvListBean> getInvList() {
            return invList;
        }

        public static class InvListBean {
            /**
             * A TreeMap keeps keys in String order, not numeric order. For example, "10" sorts
             * before "2".
             */
            private TreeMap<String,Integer> groupStr;
            private String serialNum;

            public TreeMap<String,Integer> getGroupStr() {
                return groupStr;
            }

            public String getSerialNum() {
                return serialNum;
            }
        }
    }
}
