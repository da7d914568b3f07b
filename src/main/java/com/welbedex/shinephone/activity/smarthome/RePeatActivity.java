/*
 * Lets the user pick a repeat schedule and hands it back to the caller as the result extras
 * "loopType", "isSelected" and "loopValue". The schedule is either one of two mutually exclusive
 * options (one time or every day) or any set of weekdays, and checking anything in one group
 * clears the whole other group. The starting state comes from the same extras in the launching
 * intent, read by initIntent before initViews runs. loopValue is a seven-character string of '0'
 * and '1', one character per weekday view in the order they are added to weekViews, Monday first
 * and Sunday last.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.SelectorItemGroup;

import java.util.ArrayList;
import java.util.List;

public class RePeatActivity extends DemoBase {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.sigOnetime)
    SelectorItemGroup sigOnetime;
    @BindView(R.id.sigEveryday)
    SelectorItemGroup sigEveryday;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.sigMon)
    SelectorItemGroup sigMon;
    @BindView(R.id.sigTue)
    SelectorItemGroup sigTue;
    @BindView(R.id.sigWed)
    SelectorItemGroup sigWed;
    @BindView(R.id.sigThu)
    SelectorItemGroup sigThu;
    @BindView(R.id.sigFri)
    SelectorItemGroup sigFri;
    @BindView(R.id.sigSat)
    SelectorItemGroup sigSat;
    @BindView(R.id.sigSun)
    SelectorItemGroup sigSun;
    /**
     * True once a schedule exists: read from the intent, and set in backSeletedResult when any
     * option is checked.
     */
    private boolean isSelected;
    /**
     * As written by backSeletedResult: -1 for one time, 0 for every day, 1 for a weekday set;
     * stays at the int default 0 when the intent has no selection.
     */
    private int loopType;
    /**
     * Seven '0'/'1' characters; stays null when the intent carried no selection and nothing is
     * saved.
     */
    private String loopValue;
    /**
     * Index i here matches character i of loopValue, so the add order below must not change.
     */
    private List<SelectorItemGroup> weekViews;
    private List<SelectorItemGroup> timeViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_peat);
        ButterKnife.bind(this);
        initIntent();
        initViews();
    }

    private void initIntent() {
        // loopType and loopValue are read only for an existing selection; otherwise the fields
        // keep their defaults.
        isSelected = getIntent().getBooleanExtra("isSelected", false);
        if (isSelected) {
            loopType = getIntent().getIntExtra("loopType", -1);
            loopValue = getIntent().getStringExtra("loopValue");
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m399重复);
        tvRight.setText(R.string.m182保存);

        weekViews = new ArrayList<>();
        timeViews = new ArrayList<>();
        //初始化选中视图
        timeViews.add(sigOnetime);
        timeViews.add(sigEveryday);
        weekViews.add(sigMon);
        weekViews.add(sigTue);
        weekViews.add(sigWed);
        weekViews.add(sigThu);
        weekViews.add(sigFri);
        weekViews.add(sigSat);
        weekViews.add(sigSun);
        for (SelectorItemGroup view : timeViews) {
            // Checking one time or every day first unchecks every weekday, then forces the other
            // time option off; unchecking only unchecks the tapped view.
            view.setIselectChangeListener(isChecked -> {
                if (isChecked) {
                    setWeekViews();
                }
                if (view == sigOnetime) {
                    sigOnetime.setIschecked(isChecked);
                    sigEveryday.setIschecked(false);
                } else if (view == sigEveryday) {
                    sigEveryday.setIschecked(isChecked);
                    sigOnetime.setIschecked(false);
                }
            });
        }
        for (SelectorItemGroup view : weekViews) {
            // Checking any weekday unchecks both time options; weekdays do not affect each other,
            // so several can be on at once.
            view.setIselectChangeListener(isChecked -> {
                if (isChecked) {
                    setTimeViews();

                }
                if (view == sigMon) {
                    sigMon.setIschecked(isChecked);
                } else if (view == sigTue) {
                    sigTue.setIschecked(isChecked);
                } else if (view == sigWed) {
                    sigWed.setIschecked(isChecked);
                } else if (view == sigThu) {
                    sigThu.setIschecked(isChecked);
                } else if (view == sigFri) {
                    sigFri.setIschecked(isChecked);
                } else if (view == sigSat) {
                    sigSat.setIschecked(isChecked);
                } else if (view == sigSun) {
                    sigSun.setIschecked(isChecked);
                }
            });
        }

        //初始化选中的视图
        if (isSelected) {
            // Restores the saved state: -1 checks one time, 0 checks every day, and any other type
            // is decoded from loopValue.
            if (loopType == -1) {
                //指定某天
                sigOnetime.setIschecked(true);
            } else if (loopType == 0) {
                //每天
                sigEveryday.setIschecked(true);
            } else {
                // An all-ones value is shown as every day rather than as seven checked weekdays.
                if (loopValue.equals("1111111")) {
                    //每天
                    sigEveryday.setIschecked(true);
                } else {
                    char[] chars = loopValue.toCharArray();
                    // Character i drives weekViews.get(i); for example "1010000" checks Monday and
                    // Wednesday only.
                    for (int i = 0; i < chars.length; i++) {
                        if (String.valueOf(chars[i]).equals("1")) {
                            weekViews.get(i).setIschecked(true);
                        }
                    }
                }
            }
        }
    }

    private void setTimeViews() {
        for (SelectorItemGroup group :
                timeViews) {
            group.setIschecked(false);
        }
    }

    private void setWeekViews() {
        for (SelectorItemGroup group : weekViews) {
            group.setIschecked(false);
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                backSeletedResult();
                break;
        }
    }

    /**
     * 返回选择的结果
     */
    private void backSeletedResult() {
        // 0 means nothing checked, 1 a time option, 2 at least one weekday; time options are
        // checked first and take precedence.
        int selectType = 0;
        for (SelectorItemGroup view : timeViews) {
            boolean ischecked = view.isIschecked();
            if (ischecked) {
                selectType = 1;
                break;
            }
        }
        if (selectType != 1) {
            for (SelectorItemGroup view : weekViews) {
                boolean ischecked = view.isIschecked();
                if (ischecked) {
                    selectType = 2;
                    // The weekday type is fixed here, before loopValue is built below.
                    loopType = 1;
                    break;
                }
            }
        }
        // One time saves (-1, "0000000") and every day saves (0, "1111111"); at most one of the
        // two can be checked.
        if (selectType == 1) {
            for (SelectorItemGroup view : timeViews) {
                if (view == sigOnetime) {
                    boolean ischecked = sigOnetime.isIschecked();
                    if (ischecked) {
                        isSelected = true;
                        loopType = -1;
                        loopValue = "0000000";
                    }
                } else if (view == sigEveryday) {
                    boolean ischecked = sigEveryday.isIschecked();
                    if (ischecked) {
                        isSelected = true;
                        loopType = 0;
                        loopValue = "1111111";
                    }
                }
            }
        } else if (selectType == 2) {
            // Builds one character per weekday in list order; for example Tuesday and Sunday
            // checked gives "0100001".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < weekViews.size(); i++) {
                boolean ischecked = weekViews.get(i).isIschecked();
                if (ischecked) {
                    isSelected = true;
                    sb.append("1");
                } else {
                    sb.append("0");
                }
            }
            loopValue = sb.toString();
        }
        // When nothing is checked, the values read from the intent (or the defaults) are returned
        // unchanged.
        Intent intent = new Intent();
        intent.putExtra("loopType", loopType);
        intent.putExtra("isSelected", isSelected);
        intent.putExtra("loopValue", loopValue);
        setResult(RESULT_OK, intent);
        finish();
    }


}
