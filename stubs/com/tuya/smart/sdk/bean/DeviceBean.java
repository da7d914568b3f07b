// Stand-in for the Tuya cloud SDK's DeviceBean (com.tuya.smart.sdk.bean): a cloud device with its schema and data points.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceBean {
    private final String devId;
    private String name;
    private final Map<String, SchemaBean> schemaMap;
    private final Map<String, Object> dps = new LinkedHashMap<>();

    public DeviceBean(String devId, String name, Map<String, SchemaBean> schemaMap) {
        this.devId = devId;
        this.name = name;
        this.schemaMap = new LinkedHashMap<>(schemaMap);
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return schemaMap;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
