package com.welbedex.shinephone.bean.tigo;

import com.qfdqc.views.seattable.PanelBean;

/**
 * Sticky event that carries the plant and the chosen optimizer panel between the optimizer
 * screens; optimizerType tells which panel ids apply.
 */
public class TigoJumpBean extends PanelBean {
    private String plantId;
    private String plantName;
    /**
     * This defaults to 0 when not set. The panel fields come from the PanelBean superclass.
     */
    private int optimizerType;

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public int getOptimizerType() {
        return optimizerType;
    }

    public void setOptimizerType(int optimizerType) {
        this.optimizerType = optimizerType;
    }
}
