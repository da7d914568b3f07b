/*
 * Shows a device's current firmware version and whether a newer one exists, and lets the user
 * start the upgrade. In onCreate the device handle and name are read from the intent. Each onStart
 * registers this screen for three event ranges on that handle, asks the kit for a version check,
 * and shows whatever version info the kit already holds. Callback event 10 refreshes that info.
 * Tapping upgrade starts the kit update and opens a progress dialog. Event 11 then drives the
 * dialog's circle, until the user cancels, which closes both the dialog and the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;

public class WukongDeviceUpdataActivity extends DemoBase implements WukitEventHandler {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvNewVersion)
    TextView tvNewVersion;
    @BindView(R.id.btnUpdata)
    Button btnUpdata;
    private AlertDialog devConnectdialog;//弹出
    private int handle;
    private String devName;
    private String devSn;
    private HiSetsKit acKit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wukong_device_updata);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ButterKnife.bind(this);
        // Both steps only touch views. The handle is stored here, before onStart uses it to
        // register events.
        initViews();
        initIntent();
    }

    private void initIntent() {
        // Handle is -1 when the extra is missing, and it is then used for every kit call on this
        // screen.
        handle = getIntent().getIntExtra("handle", -1);
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
    }

    private void initViews() {
        tvTitle.setText(R.string.m460检查固件版本更新);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerControl();
    }

    private void registerControl() {
        // Events are registered per device handle. Events 10 and 11, which callback handles, lie
        // in the 0–99 range.
        ShineApplication.getKit().registerEvent(0, 99, handle, this);
        ShineApplication.getKit().registerEvent(400, 499, handle, this);
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
        initWukongControl();
    }

    private void initWukongControl() {
        acKit = (HiSetsKit) ShineApplication.getKit();
        // Runs on every onStart, so coming back to this screen checks the version again.
        onClickUpCheck();
    }

    @Override
    public void onStop() {
        super.onStop();
        ShineApplication.getKit().unRegisterEvent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ivLeft, R.id.btnUpdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnUpdata:
                upgradeNow();
                break;
        }
    }

    private void upgradeNow() {
        // The update starts before the dialog is built. Progress arrives later through callback
        // event 11.
        ShineApplication.getKit().update(handle, "tmp");
        goNextStep();
    }

    /**
     * Set only in goNextStep, so callback event 11 depends on the progress dialog having been
     * shown first.
     */
    private CircleProgressView mCircleView;

    public void goNextStep() {//下一步
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        devConnectdialog = builder.create();
        int headerBackGround = MyUtils.getColor(this, R.color.headerView);

        View v = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device, null);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        mCircleView = v.findViewById(R.id.circleView);
        mCircleView.setValueInterpolator(new LinearInterpolator());
        mCircleView.setBarColor(headerBackGround);
        mCircleView.setSpinBarColor(headerBackGround);
        mCircleView.setTextColor(headerBackGround);
        mCircleView.setUnitColor(headerBackGround);
        // Alpha 51 out of 255 gives the rim about 20% opacity in the header color.
        mCircleView.setRimColor(Color.argb(51, Color.red(headerBackGround), Color.green(headerBackGround), Color.blue(headerBackGround)));
        btnCancel.setOnClickListener(v1 -> upGradeCancel());
        devConnectdialog.setView(v);
        // Back presses and outside taps cannot close the dialog. Only the Cancel button closes it,
        // and that also finishes the activity.
        devConnectdialog.setCancelable(false);
        devConnectdialog.show();
    }

    private void upGradeCancel() {//取消升级
        devConnectdialog.dismiss();
        finish();
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        LogHelp.logDebug("xxxddd control event " + skdEvent);
        switch (skdEvent) {
            case 10:
                // Reads the info for the handle given with the event rather than the stored one.
                // With per-handle registration these should be the same.
                ClibModuleVersion versionInfo = ShineApplication.getKit().getVersionInfo(obj_handle);
                checkUpgradeInfo(versionInfo);
                break;
            case 11:   //进度条
                // For event 11 the err_no argument carries the progress value, which is animated
                // on the circle.
                mCircleView.setValueAnimated(err_no);
                break;
        }
    }

    private void checkUpgradeInfo(ClibModuleVersion versionInfo) {
        // Null info leaves both version texts and the button as they were.
        if (versionInfo != null) {
            String currentVersion = getString(R.string.当前版本)
                    + versionInfo.soft_version;
            tvCurrent.setText(currentVersion);  //设置当前版本信息
            // The upgrade button shows only while the device reports a newer version.
            if (versionInfo.can_update) {
                // The new version label and the upgrade button appear only when the kit reports
                // can_update as true.
                tvNewVersion.setText(getString(R.string.update_version) + versionInfo.new_version);
                MyUtils.showAllView(btnUpdata);
            } else {
                tvNewVersion.setText(R.string.soft_update_no);
                tvNewVersion.setTextColor(ContextCompat.getColor(this,R.color.white1));
                // GONE removes the button from the layout, not just from view.
                MyUtils.hideAllView(View.GONE, btnUpdata);
            }

        }
    }

    public void onClickUpCheck() { //检查固件版本
        // The result of the check comes back through event 10. Meanwhile the info already held by
        // the kit is shown at once, so the screen is not blank.
        ShineApplication.getKit().versionCheck(handle, 1);
        ClibModuleVersion versionInfo = ShineApplication.getKit().getVersionInfo(handle);
        checkUpgradeInfo(versionInfo);
    }


}
