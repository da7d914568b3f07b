package com.welbedex.shinephone.bean.ossv3;

/**
 * The plant created by the one-click add.
 */
public class AddPlantBean {
    /**
     * Only getters exist, so plantId stays 0 and plantName null unless the fields are filled by
     * reflection.
     */
    private int plantId;
    private String plantName;

    public int getPlantId() {
        return plantId;
    }

    public String getPlantName() {
        return plantName;
    }
}
