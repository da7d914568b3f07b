package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.activity.v2.TLXHNoBDCSetActivity;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dashboard of a TLX-H without its battery converter (BDC): the TLX dashboard, whose control opens
 * the TLX-H settings without the battery items.
 */
public class TLXDNBDCetailActivity extends TLXDetailActivity {

    /**
     * Control opens the TLX-H settings without battery items; everything else is inherited
     * unchanged.
     */
    @Override
    protected Class<?> getSetActivity() {
        return TLXHNoBDCSetActivity.class;
    }

    // The subscriber index names these methods on this class itself.
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeviceEditNameSucessMsg msg) {
        super.editName(msg);
    }

    /**
     * As in the parent, a deleted device closes the dashboard.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editName(DeleteDiviceMsg msg) {
        super.editName(msg);
    }
}
