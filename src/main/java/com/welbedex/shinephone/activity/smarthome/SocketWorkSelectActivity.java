/*
 * Lets the user pick one of four socket work modes and returns the choice to the calling screen.
 * The screen starts from a PriorityBean that arrives in the "priority" extra, or from none.
 * Tapping a mode row rewrites the bean's type and limit fields, then redraws the check marks
 * through showSelected. Saving checks the two custom power fields when the type is 3, then sends
 * the bean back under the same "priority" key with RESULT_OK. Cancel and back close the screen
 * without setting a result.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.view.AutoFitTextView;

public class SocketWorkSelectActivity extends DemoBase {
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivSelect1)
    ImageView ivSelect1;
    @BindView(R.id.ivSelect2)
    ImageView ivSelect2;
    @BindView(R.id.ivSelect3)
    ImageView ivSelect3;
    @BindView(R.id.ivSelect4)
    ImageView ivSelect4;
    @BindView(R.id.ll_diy_condition)
    ConstraintLayout llDiyCondition;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.et_power_open)
    EditText etPowerOpen;
    @BindView(R.id.et_power_close)
    EditText etPowerClose;
    /**
     * Holds the mode being edited; it stays null until the intent carries one or a mode row is
     * tapped. It is shared by the display, the row setters and the save path.
     */
    private LinkageBean.DataBean.PriorityBean socketPriorityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_work_select);
        ButterKnife.bind(this);
        initHeadView();
        initIntent();
        initViews();
    }

    /**
     * The "priority" key is the same key the save path writes back, so the caller can pass the
     * returned bean straight in again.
     */
    private void initIntent() {
        socketPriorityBean = getIntent().getParcelableExtra("priority");
    }

    private void initHeadView() {
        tvTitle.setText(R.string.m423设置插座工作模式);
    }

    /**
     * Maps the saved type to one check mark: 0 to the first row, 1 to the second, 2 to the third
     * and 3 to the custom row.
     */
    private void initViews() {
        if (socketPriorityBean != null) {
            int type = socketPriorityBean.getType();
            switch (type) {
                case 0:
                    showSelected(true, false, false, false);
                    break;
                case 1:
                    showSelected(false, true, false, false);
                    break;
                case 2:
                    showSelected(false, false, true, false);
                    break;
                case 3:
                    showSelected(false, false, false, true);
                    break;
                // A type outside 0 to 3 leaves every check mark as the layout defines it.
                default:
                    break;
            }
        } else {
            // With no incoming bean, every mark and the custom power panel are hidden.
            showSelected(false, false, false, false);
        }
    }

    // 显示
    private void showSelected(boolean ivSelect1, boolean select2, boolean select3, boolean ivGone2) {
        // Each flag shows or hides one check mark. The fourth flag also toggles the custom power
        // panel and loads the bean's stored min and max values into the open and close fields.
        // That flag is only true when socketPriorityBean is type 3 or was just set to type 3, so
        // the bean is non-null there.
        this.ivSelect1.setVisibility(ivSelect1 ? View.VISIBLE : View.GONE);
        this.ivSelect2.setVisibility(select2 ? View.VISIBLE : View.GONE);
        this.ivSelect3.setVisibility(select3 ? View.VISIBLE : View.GONE);
        this.ivSelect4.setVisibility(ivGone2 ? View.VISIBLE : View.GONE);
        this.llDiyCondition.setVisibility(ivGone2 ? View.VISIBLE : View.GONE);
        // Empty stored values leave whatever text the fields already hold.
        if (ivGone2) {
            if (!TextUtils.isEmpty(socketPriorityBean.getMinValue())) {
                etPowerOpen.setText(socketPriorityBean.getMinValue());
            }
            if (!TextUtils.isEmpty(socketPriorityBean.getMaxValue())) {
                etPowerClose.setText(socketPriorityBean.getMaxValue());
            }
        }
    }

    /**
     * Row taps only change the bean and the display. Nothing is returned until btnSave is tapped.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.ivLeft,
            R.id.rl_all, R.id.rl_nor, R.id.rl_saving, R.id.rl_diy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                // Only the custom mode is validated. The other modes use fixed values and are
                // returned as they are.
                if (socketPriorityBean != null && socketPriorityBean.getType() == 3) {
                    String open = etPowerOpen.getText().toString().trim();
                    String close = etPowerClose.getText().toString().trim();

                    socketPriorityBean.setMinValue(open);
                    socketPriorityBean.setMaxValue(close);

                    // The trimmed field text is written into the bean before this check, so a
                    // rejected save still leaves the new text in the bean.
                    if (TextUtils.isEmpty(socketPriorityBean.getMinValue()) || TextUtils.isEmpty(socketPriorityBean.getMaxValue())) {
                        toast(R.string.m424请参照插座实时运行功率合理选择工作模式);
                        break;
                    } else {
                        // maxValue comes from the open field and minValue from the close field.
                        int maxValue = Integer.parseInt(open);
                        int minValue = Integer.parseInt(close);

                        // Checks run in order and stop at the first failure. Example: open "80",
                        // close "30" passes every check. Open "30", close "30" fails the first
                        // check. Open "80", close "5" fails the 10 minimum. Open "120", close "30"
                        // fails the 100 maximum.
                        if (minValue > maxValue || minValue == maxValue) {
                            toast(R.string.m433关闭功率不能大于或等于开启功率);
                            break;
                        } else if (maxValue < 10 || minValue < 10) {
                            toast(R.string.m431必须大于插座总功率的10);
                            break;
                        } else if (maxValue > 100) {
                            toast(R.string.m430关闭功率百分比输入有误);
                            break;
                        } else if (minValue > 100) {
                            toast(R.string.m429开启功率百分比输入有误);
                            break;
                        }
                    }
                }

                // If no mode was chosen and none was passed in, the extra carries a null bean.
                Intent intent = new Intent();
                intent.putExtra("priority", socketPriorityBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Each row first updates the bean and then the marks, because showSelected reads the
            // bean for the custom row.
            case R.id.rl_all:
                setPriorityBeanAll();
                showSelected(true, false, false, false);
                break;
            case R.id.rl_nor:
                setPriorityBeanNor();
                showSelected(false, true, false, false);
                break;
            case R.id.rl_saving:
                setPriorityBeanSave();
                showSelected(false, false, true, false);
                break;
            case R.id.rl_diy:
                setPriorityBeanDiy();
                showSelected(false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Each setter creates the bean on first use, so the later save always has an object when a row
     * has been tapped.
     */
    private void setPriorityBeanAll() {
        if (socketPriorityBean == null) {
            socketPriorityBean = new LinkageBean.DataBean.PriorityBean();
        }
        socketPriorityBean.setType(0);
    }

    private void setPriorityBeanNor() {
        if (socketPriorityBean == null) {
            socketPriorityBean = new LinkageBean.DataBean.PriorityBean();
        }
        socketPriorityBean.setType(1);
        // The second and third modes use the "less" limit with a fixed app-set min value: 40 here
        // and 55 in the saving mode.
        socketPriorityBean.setLimitType("less");
        //这里是由app自己设置的
        socketPriorityBean.setMinValue(String.valueOf(40));
    }

    private void setPriorityBeanSave() {
        if (socketPriorityBean == null) {
            socketPriorityBean = new LinkageBean.DataBean.PriorityBean();
        }
        socketPriorityBean.setType(2);
        socketPriorityBean.setLimitType("less");
        //这里是由app自己设置的
        socketPriorityBean.setMinValue(String.valueOf(55));
    }

    /**
     * The custom mode clears both values, so the user must type new ones before the save checks
     * pass.
     */
    private void setPriorityBeanDiy() {
        if (socketPriorityBean == null) {
            socketPriorityBean = new LinkageBean.DataBean.PriorityBean();
        }
        socketPriorityBean.setType(3);
        socketPriorityBean.setLimitType("less");
        // Clearing here also makes showSelected leave the edit fields untouched, because the
        // values are empty.
        socketPriorityBean.setMinValue(null);
        socketPriorityBean.setMaxValue(null);
    }
}
