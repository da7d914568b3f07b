package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.Map;

/**
 * Earnings and savings of the user's plants: today's, this month's and total income, CO2
 * avoided and coal saved, as the overview totals report them.
 */
public class PlantCapitalActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.textView2)
    TextView tv2;
    @BindView(R.id.textView4)
    TextView tv4;
    @BindView(R.id.textView6)
    TextView tv6;
    @BindView(R.id.textView8)
    TextView tv8;
    @BindView(R.id.textView10)
    TextView tv10;
    @BindView(R.id.power_r1)
    RelativeLayout r1;
    @BindView(R.id.power_r2)
    RelativeLayout r2;
    @BindView(R.id.power_r3)
    RelativeLayout r3;
    @BindView(R.id.power_r4)
    RelativeLayout r4;
    @BindView(R.id.power_r5)
    RelativeLayout r5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_capital);
        // Must follow setContentView, or the bound ids are not found.
        ButterKnife.bind(this);
        setHeaderTitle(headerView, getString(R.string.m128总收益));
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        // The dialog is dismissed on both success and LoginError, so it never stays open after a
        // reply.
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postUserCenterEnertyData(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The language is sent as the number getLanguage returns.
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                // Dismissed before parsing, so a parse failure cannot leave the dialog showing.
                Mydialog.Dismiss();
                try {
                    OVUserCenterDataBean bean = new Gson().fromJson(json, OVUserCenterDataBean.class);
                    // Gson gives null for an empty reply. The fields then keep their layout text.
                    if (bean != null) {
                        setValue(tv2, bean.getTodayProfitStr());
                        setValue(tv4, bean.getMonthProfitStr());
                        setValue(tv6, bean.getTotalProfitStr());
                        setValue(tv8, bean.getFormulaCo2Str());
                        setValue(tv10, bean.getFormulaCoalStr());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    private void setValue(TextView textView, String value) {
        // A null or empty value shows "--" instead of a blank field.
        textView.setText(TextUtils.isEmpty(value) ? "--" : value);
    }
}
