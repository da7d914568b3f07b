// Stand-in for AMap search's ServiceSettings (com.amap.api.services.core): the language that searches answer in.
package com.amap.api.services.core;

public class ServiceSettings {
    public static final String CHINESE = "zh-CN";
    public static final String ENGLISH = "en";

    private static final ServiceSettings INSTANCE = new ServiceSettings();

    private String language = CHINESE;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
