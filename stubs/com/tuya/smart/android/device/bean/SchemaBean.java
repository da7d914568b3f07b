// Stand-in for the Tuya cloud SDK's SchemaBean (com.tuya.smart.android.device.bean): one data point of a device's schema.
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    public static final String TYPE_BOOL = "bool";
    public static final String TYPE_VALUE = "value";
    public static final String TYPE_STRING = "string";

    private final String id;
    private final String type;

    public SchemaBean(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
