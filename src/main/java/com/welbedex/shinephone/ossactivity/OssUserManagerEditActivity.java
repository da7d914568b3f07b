/*
 * Lets the user change an operations-mode user's alias and submit it to the server. onCreate binds
 * the views, reads the intent extras into fields, fills the alias box and sets up the header.
 * Pressing OK posts serverId, the current alias text and uId, then shows the server's message in a
 * dialog. Only a result of 1 closes the screen with RESULT_OK.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 运维模式，用户管理，编辑
 */
public class OssUserManagerEditActivity extends DemoBase {

    @BindView(R.id.tvValueSn)
    TextView mTvValueSn;
    @BindView(R.id.etValueAlias)
    EditText mEtValueAlias;
    @BindView(R.id.btnOk)
    Button mBtnOk;

    private String mAlias;
    private int mType;
    private String mUId;
    private int mServerId;
    @BindView(R.id.headerView)
    View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager_edit);
        // Binding must come before initIntent, because initIntent writes into mEtValueAlias, which
        // stays null until it is bound.
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
    }

    private void initHeaderView() {
        // The back image only finishes the activity and sets no result, so the caller gets the
        // default cancelled result.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView,getString(R.string.fragment1_edit));
    }

    /**
     * 初始化intent
     */
    private void initIntent() {
        Intent mIntent = this.getIntent();
        mAlias = mIntent.getStringExtra("alias");
        // Missing extras fall back to 0 for the int fields and null for the string fields; a null
        // alias leaves the edit box empty.
        mType = mIntent.getIntExtra("type", 0);
        mUId = mIntent.getStringExtra("uId");
        mServerId = mIntent.getIntExtra("serverId", 0);
        mEtValueAlias.setText(mAlias);
    }

    /**
     * 编辑
     */
    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserManageEdit(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> Params) {
                Params.put("serverId", String.valueOf(mServerId));
                // The alias is read from the edit box when the parameters are built, so the user's
                // edited text is sent rather than the original extra; String.valueOf turns the
                // Editable into its text.
                Params.put("alias", String.valueOf(mEtValueAlias.getText()));
                Params.put("uId", mUId);
            }

            @Override
            public void success(String jsonString) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // getInt and getString throw if a key is missing or has the wrong type; the
                    // catch below then only logs, and no dialog is shown.
                    final int result = jsonObject.getInt("result");
                    final String msg = jsonObject.getString("msg");
                    OssUtils.circlerDialog(OssUserManagerEditActivity.this, msg, result, false, new OnCirclerDialogListener() {
                        @Override
                        public void onCirclerPositive() {
                            // Only result 1 counts as success; for example, result 0 leaves the
                            // screen open after the dialog so the user can try again, while result
                            // 1 hands RESULT_OK to the caller's onActivityResult.
                            if (result == 1) {
                                setResult(RESULT_OK, null);
                                finish();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
            }
        });
    }
}
