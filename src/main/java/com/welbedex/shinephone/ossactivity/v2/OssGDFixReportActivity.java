/*
 * Displays a field repair report form whose text fields are bound to the activity when it is
 * created. The header gets a back button that closes the screen, a text button and a title.
 * Binding must follow setContentView, because the views are looked up in that layout, and the
 * header setup needs headerView to be bound already.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Position;

public class OssGDFixReportActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etFirstTime)
    EditText mEtFirstTime;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etCompanyName)
    EditText mEtCompanyName;
    @BindView(R.id.etContact)
    EditText mEtContact;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etType)
    EditText mEtType;
    @BindView(R.id.etSN)
    EditText mEtSN;
    @BindView(R.id.etVersion)
    EditText mEtVersion;
    @BindView(R.id.etReason)
    EditText mEtReason;
    @BindView(R.id.etDeal)
    EditText mEtDeal;
    @BindView(R.id.etErrContent)
    EditText mEtErrContent;
    @BindView(R.id.etReplace)
    EditText mEtReplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gdfix_report);
        ButterKnife.bind(this);
        initHeaderView();
    }

    /**
     * Must run after ButterKnife.bind, because headerView is null until then.
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTvTitle(headerView, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setHeaderTitle(headerView, "现场维修服务报告");
    }
}
