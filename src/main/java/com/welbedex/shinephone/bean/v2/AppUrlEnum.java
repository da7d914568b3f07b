/*
 * Pairs each server host string with an int type and builds, once during class initialisation, a
 * static map from host to type. Several constants share a type, for example SERVER and SERVER_API
 * both give 1, which the map allows because its keys are the hosts.
 */
package com.welbedex.shinephone.bean.v2;

import com.welbedex.shinephone.util.Constant;

import java.util.HashMap;
import java.util.Map;

public enum AppUrlEnum {
    OSS(0, Constant.ossUrl),
    SERVER(1,"server.vendor.example"),
    SERVER_API(1,"server-api.vendor.example"),

    SERVER_CN(2, "server-cn.vendor.example"),
    SERVER_CN_API(2, "server-cn-api.vendor.example"),
    SERVER_SMTEN(3,"server.partner-a.example"),
    SERVER_ZT(4,"zt.vendor.example"),
    SERVER_SOLAR(5,"m.partner-b.example:8080"),
    SERVER_CSI(6, "monitoring.partner-c.example"),

    SERVER_TAIYY(7,"tyy.partner-a.example");

    private static Map<String,Integer> map = new HashMap<>();

    static {
        for (AppUrlEnum type : AppUrlEnum.values()) {
            map.put(type.getUrl(), type.getType());
        }
    }

    AppUrlEnum(int type, String url) {
        this.url = url;
        this.type = type;
    }

    String url;
    int type;

    /**
     * Prints the map and the SERVER host and type to standard output.
     */
    public static void main(String[] args) {
        System.out.println(AppUrlEnum.getMap());
        System.out.println("--name:"+ AppUrlEnum.SERVER.getUrl()+"--type:"+ AppUrlEnum.SERVER.getType());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static Map<String, Integer> getMap() {
        return map;
    }

    public static void setMap(Map<String, Integer> map) {
        AppUrlEnum.map = map;
    }
}
