/*
 * Lets the user enter a user name and optionally pick an agent, then returns both to the caller as
 * a result. actionStartResult opens it for a result with a prefilled name. The search button packs
 * the trimmed name and the chosen agent code into the result and closes the screen. Tapping the
 * agent row fetches the agent list from the server and builds display strings plus a parallel list
 * of code maps; it shows them in a popup that is created once and refilled on each later tap.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.CustomBasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户查找
 */
public class OssUserSearchActivity extends DemoBase {
    /**
     * Keys for the result extras; the username key is also the request extra that
     * actionStartResult writes and initIntent reads.
     */
    public static final String OSS_USER_ICODE = "iCode";
    public static final String OSS_USER_USERNAME = "username";
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;
    @BindView(R.id.tvICode)
    TextView mTvICode;
    @BindView(R.id.llICode)
    LinearLayout mFlICode;

    /**
     * Code of the picked agent; it is null, and is returned as null, until an entry in the popup
     * is picked.
     */
    private String mICode;
    private CustomBasePopupWindow mPopupWindow;
    private OssAgenListAdapter agentAdapter;
    /**
     * newAgentList and agents are filled in step, so the same position gives an entry's code map
     * and its display text.
     */
    List<Map<String, String>> newAgentList;
    List<String> agents;
    private RecyclerView agentRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_search);

        ButterKnife.bind(this);

        // Runs after bind because it writes the passed name into mEtUserName.
        initIntent();

        initHeaderView();

        MyUtils.showSoftInputFromWindow(this, mEtUserName);

    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());

        setHeaderTitle(headerView, "用户搜索");

    }

    private void initIntent() {
        Intent data = getIntent();
        if (data != null) {
            String mAccountName = data.getStringExtra(OSS_USER_USERNAME);

            mEtUserName.setText(mAccountName);
        }
    }

    public static void actionStartResult(Activity act, String userName, int requestCode) {
        Intent intent = new Intent(act, OssUserSearchActivity.class);
        intent.putExtra(OssUserSearchActivity.OSS_USER_USERNAME, userName);
        act.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btnSearch, R.id.llICode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The result carries the name as typed, after trimming, and mICode as picked,
                // which may be null.
                Intent intent = new Intent();
                intent.putExtra(OSS_USER_ICODE, mICode);
                intent.putExtra(OSS_USER_USERNAME, String.valueOf(mEtUserName.getText()).trim());
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.llICode:
                initAgentList();
                break;
        }
    }

    /**
     * Requests the agent list with no parameters. On result 1 it rebuilds both lists and opens the
     * popup; any other result does nothing, and a JSON error is only printed.
     */
    private void initAgentList() {
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int result1 = jsonObject.getInt("result");
                    if (result1 == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();
                        for (int i = 0, length = obj.length(); i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            // The display text joins company and code, so company "North" with
                            // code "12" becomes "North(12)".
                            agents.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));

                        }
                        dialogAgent(mTvICode);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String result) {
            }
        });

    }

    /**
     * Creates the popup only on the first call, sized to v's width at that moment. It then loads
     * the current agents into the adapter and shows the popup under v.
     */
    private void dialogAgent(TextView v) {

        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, v.getWidth(), true) {
                @Override
                public void init() {
                    agentRecycler = mPopView.findViewById(R.id.recycleView);
                    agentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    agentAdapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
                    agentRecycler.setAdapter(agentAdapter);

                    agentAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                        mPopupWindow.dismiss();

                        mTvICode.setText(agentAdapter.getItem(position));

                        // The bounds check keeps the lookup inside newAgentList; when it fails,
                        // the label still changes but mICode keeps its old value.
                        if (newAgentList != null && newAgentList.size() > position) {
                            Map<String, String> map = newAgentList.get(position);
                            mICode = map.get("code");
                        }

                    });
                }
            };
        }
        // agentAdapter is assigned only inside init(). replaceData swaps in the latest list each
        // time the popup opens.
        agentAdapter.replaceData(agents);


        mPopupWindow.showAsDowm(v);
    }

}
