/*
 * Screen where the user enters a plant name and a nominal power, checks with the server that this
 * filter matches at least one plant, and hands the filter back to the calling activity. onCreate
 * binds the views, sets up the header and pre-fills both fields from the launching intent's
 * plantName and nominalPower extras. Pressing search posts the first page of 20 plants for the
 * entered filter. A non-empty list returns the filter with result code 1 and finishes. An empty
 * list only shows a toast, and the screen stays open.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServerPlantSearchActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etPlantName)
    EditText etPlantName;
    @BindView(R.id.etCapacity)
    EditText etCapacity;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    /**
     * Filters copied from the edit texts by searchPlant and read later by the request's Params
     * callback.
     */
    private String plantName;
    private String nominalPower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_search);
        // Must run after setContentView so the bound ids exist, and before the helpers below use
        // headerView and the edit texts.
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra yields null, which the EditText shows as empty text.
        etPlantName.setText(intent.getStringExtra("plantName"));
        etCapacity.setText(intent.getStringExtra("nominalPower"));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerPlantSearchActivity.this.finish();
            }
        });

        setHeaderTitle(headerView, getString(R.string.m525搜索电站));

    }

    @OnClick(R.id.btnSearch)
    public void toSearch(View view) {
        searchPlant();
    }

    private void searchPlant() {
        plantName = etPlantName.getText().toString();
        nominalPower = etCapacity.getText().toString();
        // Ensures the request map below receives a string rather than null.
        if (TextUtils.isEmpty(plantName)) {
            plantName = "";
        }
        if (TextUtils.isEmpty(nominalPower)) {
            nominalPower = "";
        }
        int currentPager = 1;
        // Requests page 1 with 20 entries and order 1. The result is only checked for being empty.
        getData(currentPager, 20, 1);
    }

    private void getData(final int toPageNum, final int pageSize, final int order) {
        Mydialog.Show(this);
        // 45000 ms gives the request a 45-second timeout.
        PostUtil.postTimeOut(new Urlsutil().getAllPlantListTwo, 45000, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> Map) {
                Map.put("toPageNum", String.valueOf(toPageNum));
                Map.put("pageSize", String.valueOf(pageSize));
                Map.put("plantName", plantName);
                Map.put("nominalPower", nominalPower);
                Map.put("order", String.valueOf(order));
                Map.put("language", getLanguage() + "");
            }

            @Override
            public void success(String Json) {
                try {

                    JSONObject jsonObject = new JSONObject(Json);
                    Gson gson = new Gson();
                    // The JSONObject is turned back into a string for Gson. Malformed JSON throws
                    // in the constructor above and lands in the catch.
                    ServerPlantListBean plantListJson = gson.fromJson(jsonObject + "", ServerPlantListBean.class);
                    if (plantListJson != null) {
                        List<ServerPlantListBean.Plant> plantList = plantListJson.getPlantList();
                        if (plantList.size() > 0) {
                            // These locals shadow the fields and re-read the edit texts, so the
                            // result carries whatever is shown when the response arrives.
                            String plantName = etPlantName.getText().toString();
                            String nominalPower = etCapacity.getText().toString();
                            Intent intent = new Intent();
                            intent.putExtra("plantName", plantName);
                            intent.putExtra("nominalPower", nominalPower);
                            // The extras use the same keys that initIntent reads.
                            setResult(1, intent);
                            finish();
                        } else {
                            toast(R.string.m搜索结果为空);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                }

            }

            @Override
            public void LoginError(String result) {

            }


        });

    }
}
