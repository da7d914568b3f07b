package com.welbedex.shinephone.bean.fragment1v3;

import java.util.List;

/**
 * One row of the energy table: a time and its values.
 */
public class EnergyDataV3Bean {
    private float time;
    /**
     * values stays null until set. Nothing here checks how many entries it holds.
     */
    private List<Float> values;

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public List<Float> getValues() {
        return values;
    }

    public void setValues(List<Float> values) {
        this.values = values;
    }
}
