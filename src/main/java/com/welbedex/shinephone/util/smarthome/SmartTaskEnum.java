/*
 * Names the commands for smart task, scene and linkage requests: every constant pairs the key
 * "cmd" with one operation name, ready to put into a request map. The setters change the single
 * shared constant, so any edit is seen everywhere that constant is used.
 */
package com.welbedex.shinephone.util.smarthome;

public enum SmartTaskEnum {
    SEARCHTIMGTASK("cmd","selectSmartTask"),
    ADDTIMGTASK("cmd","addSmartTask"),
    UPDATESMARTASK("cmd","updateSmartTask"),
    DELETESMARTTASK("cmd","deleteSmartTask"),
    SELECTSCENE("cmd","selectScene"),
    SELECTLINKAGES("cmd","selectSmartLinkages"),
    SELECTSCENECONFIG("cmd","selectSceneConfig"),
    UPDATESCENE("cmd","updateScene"),
    UPDATELINKAGE("cmd","updateSmartLinkage"),
    FIRESCENE("cmd","fireScene"),
    DELETESCENSE("cmd","deleteScense"),
    DELETELINKAGE("cmd","deleteSmartLinkage"),
    SELECTSCENEBYDEVID("cmd","selectSceneByDevId");
    private String key;
    private String value;

    SmartTaskEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
