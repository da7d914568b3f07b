package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.TLXHDateDeticalActivity;
import com.welbedex.shinephone.util.Urlsutil;

/**
 * All real-time values of a SPA3000 ("id" extra, its serial) as name/value rows, in the order of the obj
 * of the info reply.
 */
public class Spa3000DateDeticalActivity extends TLXHDateDeticalActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_spa3000_date_detical;
    }

    @Override
    protected String dataUrl(String deviceId) {
        // Appends to a URL that must already carry a query string. The serial is added without
        // encoding.
        return Urlsutil.postInfo_SPA3000() + "&spaId=" + deviceId;
    }

    @Override
    protected String dataKey() {
        return "obj";
    }
}
