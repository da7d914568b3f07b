package com.welbedex.shinephone.activity.mix;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.TLXHDateDeticalActivity;
import com.welbedex.shinephone.util.Urlsutil;

/**
 * All real-time values of a Mix ("id" extra, its serial) as name/value rows, in the order of the obj
 * of the info reply.
 */
public class MixDateDeticalActivity extends TLXHDateDeticalActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_mix_date_detical;
    }

    @Override
    protected String dataUrl(String deviceId) {
        // The serial is appended as the mixId query parameter exactly as given, with no URL
        // encoding.
        return new Urlsutil().postMixInfo + "&mixId=" + deviceId;
    }

    @Override
    protected String dataKey() {
        // The rows come from the members of the reply's "obj" object.
        return "obj";
    }
}
