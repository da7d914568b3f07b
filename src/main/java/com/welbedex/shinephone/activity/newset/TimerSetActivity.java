package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.NumberPicker;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the start and end time of one charge/discharge priority period. The row bean comes sticky
 * from TLXHChargePriorityTimeActivity and is changed in place, as "HH:mm~HH:mm".
 */
public class TimerSetActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.np_choose1)
    NumberPicker mNpChoose1;
    @BindView(R.id.np_choose2)
    NumberPicker mNpChoose2;
    @BindView(R.id.np_choose1_end)
    NumberPicker mNpChoose1End;
    @BindView(R.id.np_choose2_end)
    NumberPicker mNpChoose2End;

    private final String splitStr = "~";
    private TLXHChargePriorityBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_set);
        ButterKnife.bind(this);
        initViews();
        // Registered after initViews so the picker ranges exist before the sticky bean arrives.
        // With MAIN mode it can be delivered during this call.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        mTvTitle.setText(R.string.m596选择时间);
        mTvRight.setText(R.string.all_ok);
        initPicker(mNpChoose1, 23);
        initPicker(mNpChoose2, 59);
        initPicker(mNpChoose1End, 23);
        initPicker(mNpChoose2End, 59);
    }

    private void initPicker(NumberPicker picker, int max) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Shows two digits, so 7 is displayed as "07".
        picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * The bean is kept and edited in place. An empty period, or one without "~", leaves the
     * pickers at 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPriorityBean(@NonNull TLXHChargePriorityBean bean) {
        mBean = bean;
        String period = bean.getTimePeriod();
        if (TextUtils.isEmpty(period) || !period.contains(splitStr)) {
            return;
        }
        // split takes a regex, and "~" matches literally. "08:00~" yields one part, because
        // trailing empty parts are dropped, so nothing is set.
        String[] times = period.split(splitStr);
        if (times.length == 2) {
            setTime(times[0], mNpChoose1, mNpChoose2);
            setTime(times[1], mNpChoose1End, mNpChoose2End);
        }
    }

    private void setTime(String time, NumberPicker hour, NumberPicker minute) {
        // "08:30" gives hour 8 and minute 30. Malformed or non-numeric parts leave that pair of
        // pickers unchanged.
        String[] hm = time.trim().split(":");
        if (hm.length != 2) {
            return;
        }
        try {
            hour.setValue(Integer.parseInt(hm[0].trim()));
            minute.setValue(Integer.parseInt(hm[1].trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Without a bean, OK closes the screen and stores nothing.
                if (mBean != null) {
                    // With 8, 5, 17 and 30 this gives "08:05~17:30". Locale.US keeps ASCII digits,
                    // so the text parses back here.
                    mBean.setTimePeriod(String.format(Locale.US, "%02d:%02d%s%02d:%02d", mNpChoose1.getValue(),
                            mNpChoose2.getValue(), splitStr, mNpChoose1End.getValue(), mNpChoose2End.getValue()));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
