package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.TuyaOta;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;

import java.util.List;

/**
 * Firmware of a cloud device: shows the installed version, and when the cloud offers a newer one,
 * installs it with a progress bar.
 */
public class TuyaDeviceUpdataActivity extends DemoBase implements IOtaListener {

    private TextView tvCurrentVersion;
    private TextView tvNewVersion;
    private TextView tvDesc;
    private ProgressBar pbUpgrade;
    private Button btnUpgrade;
    private TuyaOta mTuyaOta;
    /**
     * Reflects only the last successful check and decides whether the button starts an upgrade or
     * repeats the check.
     */
    private boolean canUpgrade;
    /**
     * True from the start of an OTA until its success or failure callback; while set, button taps
     * are ignored.
     */
    private boolean upgrading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_updata);
        String devId = getIntent().getStringExtra("devId");
        String name = getIntent().getStringExtra("name");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m固件升级));
        ((TextView) findViewById(R.id.tvName)).setText(name);
        tvCurrentVersion = findViewById(R.id.tvCurrentVersion);
        tvNewVersion = findViewById(R.id.tvNewVersion);
        tvDesc = findViewById(R.id.tvDesc);
        pbUpgrade = findViewById(R.id.pbUpgrade);
        btnUpgrade = findViewById(R.id.btnUpgrade);
        // The button has three outcomes: ignored during an upgrade, upgrade when a newer version
        // was found, otherwise a fresh check.
        btnUpgrade.setOnClickListener(v -> {
            if (upgrading) {
                return;
            }
            if (canUpgrade) {
                upgrade();
            } else {
                checkVersion();
            }
        });
        // This activity receives OTA progress and results as the IOtaListener.
        mTuyaOta = new TuyaOta(devId);
        mTuyaOta.setOtaListener(this);
        checkVersion();
    }

    private void checkVersion() {
        // The dialog is dismissed in both callbacks, so every check path closes it.
        Mydialog.Show(this);
        mTuyaOta.getFirmwareUpgradeInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                Mydialog.Dismiss();
                // On a null or empty list the screen keeps its previous texts and canUpgrade
                // value.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first entry is read; any further entries are ignored.
                UpgradeInfoBean info = list.get(0);
                tvCurrentVersion.setText(getString(R.string.当前版本) + info.getCurrentVersion());
                // Any status other than CAN_UPGRADE turns the button into a recheck.
                canUpgrade = info.getUpgradeStatus() == UpgradeInfoBean.CAN_UPGRADE;
                if (canUpgrade) {
                    tvNewVersion.setText(getString(R.string.update_version) + info.getVersion());
                    tvDesc.setText(info.getDesc());
                    btnUpgrade.setText(R.string.m立即升级);
                } else {
                    tvNewVersion.setText(R.string.soft_update_no);
                    tvDesc.setText("");
                    btnUpgrade.setText(R.string.m460检查固件版本更新);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                Mydialog.Dismiss();
                toast(R.string.all_failed);
            }
        });
    }

    private void upgrade() {
        // Set before startOta so taps made while the upgrade begins are ignored.
        upgrading = true;
        pbUpgrade.setProgress(0);
        pbUpgrade.setVisibility(View.VISIBLE);
        mTuyaOta.startOta();
    }

    @Override
    public void onSuccess(int otaType) {
        upgrading = false;
        pbUpgrade.setVisibility(View.GONE);
        toast(R.string.all_success);
        // Re-checking after success refreshes the shown version and returns the button to its
        // check state when nothing newer is offered.
        checkVersion();
    }

    @Override
    public void onFailure(int otaType, String code, String error) {
        // canUpgrade stays true after a failure, so the next tap starts the OTA again.
        upgrading = false;
        pbUpgrade.setVisibility(View.GONE);
        toast(R.string.all_failed);
    }

    @Override
    public void onProgress(int otaType, int progress) {
        pbUpgrade.setProgress(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTuyaOta.onDestroy();
    }
}
