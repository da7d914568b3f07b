package com.welbedex.shinephone.bean.ossv3;

/**
 * A plant group.
 */
public class OssPlantGroupBean {
    /**
     * Only getters: id is 0 and name null unless filled by reflection.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
