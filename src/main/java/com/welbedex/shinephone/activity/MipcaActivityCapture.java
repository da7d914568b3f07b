package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

/**
 * Code "scanner": there is no camera here, so the code is typed (or fed by a test) into the text
 * field and goes back to the caller as the "result" extra with RESULT_OK.
 */
public class MipcaActivityCapture extends DemoBase {

    private EditText mEtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipca_capture);
        View header = findViewById(R.id.headerView);
        setHeaderTitle(header, getString(R.string.m扫一扫));
        setHeaderImage(header, -1, Position.LEFT, v -> finish());
        mEtCode = findViewById(R.id.etCode);
        // Trimmed, so input made only of spaces counts as blank.
        findViewById(R.id.btnOk).setOnClickListener(v -> onScanned(mEtCode.getText().toString().trim()));
    }

    /** Hands the code back to the caller, as a finished scan does. */
    public void onScanned(String code) {
        // Blank input keeps the screen open with a toast. No result is set, so leaving with back
        // gives the caller RESULT_CANCELED.
        if (TextUtils.isEmpty(code)) {
            toast(R.string.all_blank);
            return;
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Callers read the code from the "result" extra.
        bundle.putString("result", code);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
