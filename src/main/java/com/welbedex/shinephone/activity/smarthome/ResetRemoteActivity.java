/*
 * Runs a match on a remote through the application's HiSetsKit for the device handle passed in the
 * intent and reports how it goes. onCreate reads the handle and the kit, and onStart registers
 * this activity for kit callbacks with the range 300 to 399 and starts the match with a value of
 * 120. callback turns event codes into a progress dialog, a success message that closes the
 * screen, or a failure message. onStop unregisters with the same arguments, so callbacks arrive
 * only while the screen is started.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrator.wukit.kits.WukitEventHandler;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.T;

public class ResetRemoteActivity extends DemoBase implements WukitEventHandler {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.clParent)
    RelativeLayout clParent;


    /**
     * Set only when the application's kit is a HiSetsKit.
     */
    private HiSetsKit acKit;
    /**
     * Device handle from the intent, -1 when absent; used for both registration and the match.
     */
    private int handle;

    private TextView tvProgress;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_remote_new);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ButterKnife.bind(this);
        initViews();
        initIntent();
        initTittle();
        initHiSetSkit();
    }


    private void initViews() {
        GlideUtils.getInstance().setImageBackground(this, R.drawable.analysis_bg, clParent);
    }

    private void initTittle() {
        tvTitle.setText(R.string.m457重置遥控器);
    }

    private void initHiSetSkit() {
        if (ShineApplication.getKit() instanceof HiSetsKit) {
            acKit = (HiSetsKit) ShineApplication.getKit();
        }
    }

    private void initIntent() {
        handle = getIntent().getIntExtra("handle", -1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the match starts, so early progress events reach callback.
        ShineApplication.getKit().registerEvent(300, 399, handle, this);
        acKit.acStartCodeMatch(handle,120);
    }

    @OnClick({R.id.ivLeft})
    public void onclickListener(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void showProgress(int progress) {
        // The dialog is built and shown on the first progress event; later events only update its
        // text.
        if (dialog == null) {
            View view = View.inflate(this, R.layout.progress_dialog_layout, null);
            tvProgress = view.findViewById(R.id.tv_progress);
            dialog = new Dialog(this, R.style.myDialogStyle);
            dialog.setContentView(view);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            int cxScreen = AppUtils.getScreenWidth(this);
            // Integer division first: a 1080-pixel screen gives 1080 / 9 * 7 = 840.
            params.width = cxScreen / 9 * 7;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        tvProgress.setText(progress + "%");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart.
        ShineApplication.getKit().unRegisterEvent(300, 399, handle, this);
    }

    @Override
    public void callback(int skdEvent, int obj_handle, int err_no) {
        switch (skdEvent) {
            // For this event the third callback value is shown as a percentage.
            case 302:
                showProgress(err_no);
                break;
            // Success closes the dialog, shows a message and leaves the screen.
            case 303:
                if (dialog != null) {
                    dialog.dismiss();
                }
                T.make(R.string.m468重置成功, this);
                finish();
                break;
            // Failure closes the dialog and shows a message, but the screen stays open.
            case 305:
                if (dialog != null) {
                    dialog.dismiss();
                }
                T.make(R.string.m469重置失败, this);
                break;
        }
    }
}
