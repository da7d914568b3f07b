package com.welbedex.shinephone.activity.max;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welbedex.shinephone.R;

/** ConfigType2Activity's register screen with six registers. */
public class ConfigType6Activity extends ConfigType4Activity {

    @BindView(R.id.tvTitle5)
    TextView mTvTitle5;
    @BindView(R.id.etContent5)
    EditText mEtContent5;
    @BindView(R.id.tvContent5)
    TextView mTvContent5;
    @BindView(R.id.tvTitle6)
    TextView mTvTitle6;
    @BindView(R.id.etContent6)
    EditText mEtContent6;
    @BindView(R.id.tvContent6)
    TextView mTvContent6;

    @Override
    int layoutId() {
        return R.layout.activity_config_type6;
    }

    /**
     * This replaces the four-register lists set by ConfigType4Activity rather than adding to them.
     */
    @Override
    void initRegisters() {
        // Registers 58 to 63 are read with function 3: 63 - 58 + 1 = 6. This matches the six
        // titles, fields and text views below, which stay in register order.
        funs = new int[][]{{3, 58, 63}};
        titles = new int[][]{{R.string.maxtool_ramp_up, R.string.maxtool_ramp_down, R.string.maxtool_start_ramp, R.string.maxtool_reconnect_ramp, R.string.maxtool_start_delay, R.string.maxtool_reconnect_delay}};
        mEts = new EditText[]{mEtContent1, mEtContent2, mEtContent3, mEtContent4, mEtContent5, mEtContent6};
        mTvs = new TextView[]{mTvContent1, mTvContent2, mTvContent3, mTvContent4, mTvContent5, mTvContent6};
        showTitles(mTvTitle1, mTvTitle2, mTvTitle3, mTvTitle4, mTvTitle5, mTvTitle6);
    }
}
