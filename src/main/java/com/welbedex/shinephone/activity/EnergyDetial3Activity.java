package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;

/**
 * The two-series energy table for charge and discharge.
 */
public class EnergyDetial3Activity extends EnergyDetial2Activity {

    /**
     * Only the default column names differ; the rows and layout are inherited.
     */
    @Override
    protected int[] getDefaultNames() {
        return new int[]{R.string.m558充电, R.string.m559放电};
    }
}
