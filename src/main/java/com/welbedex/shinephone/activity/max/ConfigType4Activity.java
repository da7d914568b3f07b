package com.welbedex.shinephone.activity.max;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welbedex.shinephone.R;

/** ConfigType2Activity's register screen with four registers. */
public class ConfigType4Activity extends ConfigType2Activity {

    @BindView(R.id.tvTitle3)
    TextView mTvTitle3;
    @BindView(R.id.etContent3)
    EditText mEtContent3;
    @BindView(R.id.tvContent3)
    TextView mTvContent3;
    @BindView(R.id.tvTitle4)
    TextView mTvTitle4;
    @BindView(R.id.etContent4)
    EditText mEtContent4;
    @BindView(R.id.tvContent4)
    TextView mTvContent4;

    @Override
    int layoutId() {
        return R.layout.activity_config_type4;
    }

    @Override
    void initRegisters() {
        // One function-3 read of registers 54 to 57: 57 - 54 + 1 = 4 registers. This must match
        // the four titles, fields and text views, which stay in register order.
        funs = new int[][]{{3, 54, 57}};
        titles = new int[][]{{R.string.maxtool_freq_low, R.string.maxtool_freq_high, R.string.maxtool_freq_low_time, R.string.maxtool_freq_high_time}};
        mEts = new EditText[]{mEtContent1, mEtContent2, mEtContent3, mEtContent4};
        mTvs = new TextView[]{mTvContent1, mTvContent2, mTvContent3, mTvContent4};
        showTitles(mTvTitle1, mTvTitle2, mTvTitle3, mTvTitle4);
    }
}
