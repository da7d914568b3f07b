/*
 * Lists tool entries whose titles and click actions both depend on the "type" extra, and handles
 * the results of screens started from here. onCreate binds the views and reads the type. It then
 * stores in shared preferences whether the max password is needed, which is true only for type 0,
 * builds the titles, and creates the adapter with this class as click listener. onItemClick maps a
 * row position to an action per type, so the title order in initString and the case order there
 * must agree.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.ossactivity.OssToolsActivity;
import com.welbedex.shinephone.ossactivity.v2.OssSetMaxPwdActivity;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.MaxUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolsV1Activity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ToolsV1Adapter mAdapter;
    private List<String> mList;
    /**
     * Stays -1 when there is no intent. The caller must pass 0 to 3, because initString only
     * assigns titles for those values.
     */
    private int mJumpType = -1;//跳转种类

    String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_v1);
        // Bound after setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        initIntent();
        initHeader();
        initString();
        initRecyclerView();
        initListener();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mJumpType = mIntent.getIntExtra("type", -1);
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initString() {
        if (mJumpType == 0) {
            // Written before the titles are built, so any screen opened from this list reads a
            // value that matches this entry type.
            SharedPreferencesUnit.getInstance(mContext).put("max_need_pwd", "max_need_pwd_true");
        } else {
            SharedPreferencesUnit.getInstance(mContext).put("max_need_pwd", "max_need_pwd_false");
        }
        switch (mJumpType) {
            case 0:
                if (getLanguage() == 0) {
                    titles = new String[]{getString(R.string.m239配置WIFI采集器), getString(R.string.m扫一扫)};
                } else {
                    titles = new String[]{getString(R.string.m239配置WIFI采集器), getString(R.string.m扫一扫)};
                }
                break;
            case 1:
                // Type 1 has four entries. Types 2 and 3 drop the first one, so their positions
                // are shifted down by one, and onItemClick mirrors this.
                titles = new String[]{getString(R.string.m查询采集器校验码), getString(R.string.m240本地调试工具), getString(R.string.m设置本地调试工具密码), getString(R.string.about_update)};
                break;
            case 2:
            case 3:
                titles = new String[]{getString(R.string.m240本地调试工具), getString(R.string.m设置本地调试工具密码), getString(R.string.about_update)};
                break;
        }

        mList = new ArrayList<>();
        for (String s : titles) {
            mList.add(s);
        }
    }

    //初始化recycleview
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mList must already be filled by initString, which onCreate calls first.
        mAdapter = new ToolsV1Adapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void initHeader() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m71));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks from any adapter other than this screen's own list.
        if (adapter == mAdapter) {
            if (mJumpType == 0) {
                switch (position) {
                    case 0:
                        jumpTo(ShineWifiSetActivity.class, false);
                        break;
                    case 1:
                        scan();
                        break;
                    default:
                        break;
                }
            } else if (mJumpType == 1) {
                switch (position) {
                    case 0:
                        jumpTo(OssToolsActivity.class, false);
                        break;
                    case 1:
                        // jumpMaxAct is given 106, the same number onActivityResult handles as a
                        // request code.
                        MaxUtil.jumpMaxAct(this, 106);
                        break;
                    case 2:
                        jumpTo(OssSetMaxPwdActivity.class, false);
                        break;
                    case 3:
                        // The waiting dialog is shown before the update check starts, with an
                        // empty message.
                        Mydialog.Show(this, "");
                        MyUtils.checkUpdate(this, Constant.AboutActivity_Updata, 0);
                        break;
                    default:
                        break;
                }
            } else if (mJumpType == 2 || mJumpType == 3) {
                switch (position) {
                    case 0:
                        MaxUtil.jumpMaxAct(this, 106);
                        break;
                    case 1:
                        jumpTo(OssSetMaxPwdActivity.class, false);
                        break;
                    case 2:
                        Mydialog.Show(this, "");
                        MyUtils.checkUpdate(this, Constant.AboutActivity_Updata, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //扫一扫方法
    private void scan() {
        Intent intent = new Intent();
        intent.setClass(this, MipcaActivityCapture.class);
        // Starts the capture screen with request code 108. Its "result" extra is handled in
        // onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity", "HTML5_Activity");
        startActivityForResult(intent, 108);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, a 106 result with data shows a WiFi prompt, and one without data opens
        // ToolSelectActivity. A 108 result with data opens the scanned text as a URL in an HTML
        // page titled with the scan label. On cancel, only request 107 leads to
        // ToolSelectActivity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 106:
                    if (data != null) {
                        String sn = data.getExtras().getString("result");
                        // Example: a result "AB12" gives the name label plus ":AB12", a newline,
                        // then the jump question plus "?".
                        MaxUtil.showJumpWifiSet(this, String.format("%s:", getString(R.string.m269WiFi名称为)) + sn + "\n"
                                + String.format("%s?", getString(R.string.m270是否跳转连接WiFi)));
                    } else {
                        jumpTo(ToolSelectActivity.class, false);
                    }
                    break;
                case 108:
                    if (data != null) {
                        String url = data.getExtras().getString("result");
                        HtmlJumpBean bean = new HtmlJumpBean();
                        bean.setTitle(getString(R.string.m扫一扫));
                        bean.setUrl(url);
                        Html5Activity.jumpAction(mContext, bean);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 107:
                    jumpTo(ToolSelectActivity.class, false);
                    break;
            }
        }
        // Called after local handling so the base class also receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
