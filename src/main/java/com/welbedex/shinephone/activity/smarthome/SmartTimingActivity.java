/*
 * Lets the user choose a time of day and a repeat rule, then hands both back to the screen that
 * opened it. initIntent loads any earlier values from the launch extras, and initResource builds
 * the picker arrays and the week labels that setRepeatUI needs. Tapping the time row opens a
 * picker, and tapping the repeat row opens RePeatActivity for a result. onActivityResult takes the
 * new repeat rule and refreshes its text. Save checks that a time has been shown, then returns
 * isSetTimeCycle, timeValue, loopType and loopValue with RESULT_OK.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

/**
 * 定时
 */
public class SmartTimingActivity extends DemoBase {

    /**
     * Request code for RePeatActivity; onActivityResult matches it to know the result holds repeat
     * data.
     */
    public static final int REQUEST_SET_REPEAT_CODE = 10000;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTimeValue)
    AutoFitTextViewTwo tvTimeValue;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;
    @BindView(R.id.tvRepeatValue)
    //自定义两边控件居中对齐的文本
            AutoFitTextViewTwo tvRepeatValue;
    @BindView(R.id.clTime)
    ConstraintLayout clTime;
    @BindView(R.id.clRepeat)
    ConstraintLayout clRepeat;
    //重复具体值
    private String loopValue;
    //重复类型
    private int loopType;
    //时间值
    private String timeValue;
    //是否选中过重复，默认false
    private boolean isSelected=false;
    /**
     * Two-digit hour and minute labels for the time picker, filled once in initResource.
     */
    private String[] hours;
    private String[] minutes;
    /**
     * Seven labels picked by position: character i of loopValue selects weeks[i].
     */
    private String[] weeks;
    //是否已设置了时间循环
    private boolean isSetTimeCycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes_timing);
        ButterKnife.bind(this);
        // The order matters: setRepeatUI, reached from initViews, reads the loop fields set by
        // initIntent and the weeks array built by initResource.
        initIntent();
        initResource();
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.m181设置定时);
        tvRight.setText(R.string.m182保存);

        if (isSetTimeCycle){
            tvTimeValue.setText(timeValue);
            //重复事件
            setRepeatUI();
        }
    }

    private void initIntent() {
        isSelected=false;
        Bundle bundle = getIntent().getExtras();
        // A missing extra reads as false, so a new timer starts with an empty time and repeat
        // text.
        isSetTimeCycle = bundle.getBoolean("isSetTimeCycle");
        if (isSetTimeCycle){
            //默认选择了定时，初始化所有数据
            isSelected=true;
            timeValue = bundle.getString("timeValue");
            loopType = bundle.getInt("loopType");
            loopValue = bundle.getString("loopValue");
        }
    }

    private void setRepeatUI() {
        //结果类型
        StringBuilder loopStyle = new StringBuilder();
        //-1单次，0每天，1自定义
        if (loopType == -1) {
            loopStyle = new StringBuilder(getString(R.string.m384单次));
        } else if (loopType == 0) {
            loopStyle = new StringBuilder(getString(R.string.m186每天));
        } else {
            // loopValue holds one character per weekday, and "1111111" is shown as the daily
            // label. Any other value lists the days marked '1'. For example, "1010000" gives
            // weeks[0] and weeks[2] joined by a comma.
            if (loopValue.equals("1111111")) {
                loopStyle = new StringBuilder(getString(R.string.m186每天));
            } else {
                char[] chars = loopValue.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (String.valueOf(chars[i]).equals("1")) {
                        loopStyle.append(weeks[i]).append(",");
                    }
                }
            }
        }
        String cycleDay = loopStyle.toString();
        // Drops the trailing comma left by the loop. A value with no '1' ends up as an empty
        // string, which repeatResult later treats as a single run.
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }
        tvRepeatValue.setText(cycleDay);
    }

    private void initResource() {


        // Pads to two digits, e.g. 7 becomes "07", so the picker's output fits the "HH:mm" text
        // built in selectTime.
        hours = new String[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + String.valueOf(i);
            } else {
                hours[i] = String.valueOf(i);
            }
        }

        minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            if (i < 10) {
                minutes[i] = "0" + String.valueOf(i);
            } else {
                minutes[i] = String.valueOf(i);
            }
        }

        weeks = new String[]{
                getString(R.string.m35),
                getString(R.string.m36),
                getString(R.string.m37),
                getString(R.string.m38),
                getString(R.string.m39),
                getString(R.string.m40),
                getString(R.string.m41)
        };

        double temp=5.0;
        String[] temps = new String[71];
        for (int i = 0; i<71 ; i++){
            temps[i]=String.valueOf(temp);
            temp=temp+0.5;
        }
    }

    @OnClick({R.id.ivLeft, R.id.clTime, R.id.tvRight, R.id.clRepeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clRepeat:
                toSetRepeat();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                //保存按钮，把时间循环返回上一级page
                repeatResult();
                break;
            case R.id.clTime:
                selectTime();
                break;
        }
    }

    //选择时间
    private void selectTime() {
        // The picker always opens at 00:00, not at the time currently shown.
        AlertPickDialog.showTimePickerDialog(this, hours, "00", minutes, "00", new AlertPickDialog.TimePickCallBack() {
            @Override
            public void selectTime(String hour, String minute) {
                // Joins the picked labels as hour:minute, e.g. "08" and "30" give "08:30".
                timeValue = String.format("%1$s:%2$s", hour, minute);
                tvTimeValue.setText(timeValue);
            }

            @Override
            public void cancel() {
            }
        });
    }


    //去设置重复
    private void toSetRepeat() {
        Intent intent = new Intent(this, RePeatActivity.class);
        // Passes the current rule so the repeat screen can open with it selected.
        intent.putExtra("isSelected", isSelected);
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        startActivityForResult(intent, REQUEST_SET_REPEAT_CODE);
    }


    //重复的结果
    private void repeatResult() {
        String s = tvTimeValue.getText().toString().trim();
        // A time is required: with none shown, the screen stays open and shows a toast.
        if (TextUtils.isEmpty(s)) {
            toast(R.string.m482未设置定时);
            return;
        }
        if (TextUtils.isEmpty(tvRepeatValue.getText().toString().trim())) {
            // An empty repeat text is saved as loopType -1, the single-run case.
            loopType=-1;
        }
        isSetTimeCycle=true;
        Intent intent = new Intent();
        // Uses the same keys initIntent reads, so the caller can send the result straight back in
        // when it reopens this screen.
        intent.putExtra("isSetTimeCycle", isSetTimeCycle);
        intent.putExtra("timeValue", timeValue);
        intent.putExtra("loopType", loopType);
        intent.putExtra("loopValue", loopValue);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_REPEAT_CODE:
                    //是否选择过了
                    isSelected = data.getBooleanExtra("isSelected", false);
                    if (isSelected) {
                        //设置过重复
                        //重复类型
                        loopType = data.getIntExtra("loopType", -1);
                        loopValue = data.getStringExtra("loopValue");
                        setRepeatUI();
                    }
                    break;
            }
        }
    }
}
