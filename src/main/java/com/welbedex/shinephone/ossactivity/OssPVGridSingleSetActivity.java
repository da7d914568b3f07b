package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONObject;

/**
 * Sets one numeric parameter (grid voltage and frequency limits, percentages) of a device. The
 * "type" extra picks the call: 4 mix, 5 mix through the OSS host, 6 spa, 7 tlx.
 */
public class OssPVGridSingleSetActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.etContent)
    EditText mEtContent;

    /**
     * The type is -1 when the extra is missing. Then no default is read and send() does nothing.
     */
    private int type;
    private String sn;
    private String paramId;
    private String title;
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);
    private MixJKHandler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_pvgrid_single_set);
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        mTvTitle.setText(title);
        mTvTitle2.setText(title);
        setDefaultValue(intent.getStringExtra("defaultJson"));
    }

    /** The current value, from obj.mixBean, obj.spaBean or obj.tlxBean of the settings reply. */
    private void setDefaultValue(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Maps the type to the device type whose key names the bean under obj. Types 4 and 5 both
        // read the mix bean; 6 gives 7 and 7 gives 20.
        int deviceType;
        switch (type) {
            case 4:
            case 5:
                deviceType = 4;
                break;
            case 6:
                deviceType = 7;
                break;
            case 7:
                deviceType = 20;
                break;
            default:
                return;
        }
        try {
            JSONObject outJson = new JSONObject(json);
            // Only a reply with result 1 is read. Any other result leaves the field empty.
            if (outJson.optInt("result") != 1) {
                return;
            }
            String value = outJson.getJSONObject("obj").getJSONObject(MyUtils.getKeyByDeviceType(deviceType))
                    .optString(paramId);
            // A JSON null comes back as the text "null". Skipping it keeps the field empty instead
            // of showing that word.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                mEtContent.setText(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivLeft, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnOK:
                if (isEmpty(mEtContent)) {
                    return;
                }
                // The value is sent only after the dialog's OK, with the trimmed text as typed.
                String value = mEtContent.getText().toString().trim();
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(title + ":" + value)
                        .setPositive(getString(R.string.all_ok), v -> send(value))
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    private void send(String value) {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(value);
        switch (type) {
            case 4:
                // The mix and spa handlers get the code parsed from the reply's "msg", or -1 when
                // that is not a number.
                MyControl.mixSet(this, bean, (result, json) -> handlerMixServer.sendEmptyMessage(codeInMsg(json)));
                break;
            case 5:
                // Type 5 passes the result and the raw msg, and calls handleMessage directly on
                // the callback's thread instead of posting.
                OssUtils.mixSet(this, bean, (result, json) -> {
                    Message message = Message.obtain();
                    message.what = result;
                    message.obj = msgOf(json);
                    handlerMixOssJK.handleMessage(message);
                });
                break;
            case 6:
                MyControl.spaSet(this, bean, (result, json) -> handlerSpaServer.sendEmptyMessage(codeInMsg(json)));
                break;
            case 7:
                // Passes no callback, so nothing is shown here for the reply.
                MyControl.tlxSetServer(this, bean, null);
                break;
            default:
                break;
        }
    }

    /**
     * Returns "" when the reply cannot be parsed, and "" when it has no "msg".
     */
    private static String msgOf(String json) {
        try {
            return new JSONObject(json).optString("msg");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * For example, a msg of " 501" gives 501, and a msg of "ok" or "" gives -1.
     */
    private static int codeInMsg(String json) {
        try {
            return Integer.parseInt(msgOf(json).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
