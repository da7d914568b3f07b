/*
 * Models a result-code and message response whose obj list holds ObjBean entries, each pairing
 * system, label and inverter ids with an inverter serial, plus a plantId that callers set on their
 * own. Its getters and setters only store and return values; nothing is validated or derived.
 */
package com.welbedex.shinephone.bean.tigo;

import java.util.List;

public class TigoAddAuthBean {


    private int result;
    private String msg;
    /**
     * Null until setObj runs; the list passed in is stored by reference, so later changes to it
     * show through getObj.
     */
    private List<ObjBean> obj;

    /**
     * Starts as an empty string rather than null, so getPlantId before setPlantId returns a
     * non-null value.
     */
    private String plantId = "";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private int object_id;
        private int system_id;
        private String label;
        private int inverter_id;
        private String inverter_serial;
        private int inverter_type_id;

        /**
         * Builds a new ObjBean carrying inverter_id, inverter_serial, label and system_id;
         * object_id and inverter_type_id are not copied and stay 0, and the serial and label
         * strings are shared between the two objects.
         */
        public ObjBean copyObjBean() {
            ObjBean objBean = new ObjBean();
            objBean.setInverter_id(getInverter_id());
            objBean.setInverter_serial(getInverter_serial());
            objBean.setLabel(getLabel());
            objBean.setSystem_id(getSystem_id());
            return objBean;
        }

        public int getInverter_id() {
            return inverter_id;
        }

        public void setInverter_id(int inverter_id) {
            this.inverter_id = inverter_id;
        }

        public String getInverter_serial() {
            return inverter_serial;
        }

        public void setInverter_serial(String inverter_serial) {
            this.inverter_serial = inverter_serial;
        }

        public int getObject_id() {
            return object_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public int getSystem_id() {
            return system_id;
        }

        public void setSystem_id(int system_id) {
            this.system_id = system_id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getInverter_type_id() {
            return inverter_type_id;
        }

        public void setInverter_type_id(int inverter_type_id) {
            this.inverter_type_id = inverter_type_id;
        }
    }
}
