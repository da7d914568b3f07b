/*
 * Lets the user type a city, longitude and latitude by hand. On Next, the three texts are written
 * into the shared Cons.regMap and the screen finishes with RESULT_OK. The caller therefore reads
 * the values from Cons.regMap, not from a result Intent.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;

public class ManualLocationActivity extends DemoBase {

    private View headerView;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.etlon)
    EditText mEtlon;
    @BindView(R.id.etlat)
    EditText mEtlat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_location);
        initHeaderView();
        // headerView is found with findViewById before binding, which works because setContentView
        // has already run. The bound fields are used only later, in the click handler.
        ButterKnife.bind(this);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.all_register));
    }


    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // The texts are stored exactly as typed: an empty field becomes an empty string, and
        // longitude and latitude remain text.
        Cons.regMap.setRegCity(String.valueOf(mEtCity.getText()));
        Cons.regMap.setRegLng(String.valueOf(mEtlon.getText()));
        Cons.regMap.setRegLat(String.valueOf(mEtlat.getText()));
        setResult(RESULT_OK);
        finish();
    }
}
