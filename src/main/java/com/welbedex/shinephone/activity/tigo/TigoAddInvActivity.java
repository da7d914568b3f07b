package com.welbedex.shinephone.activity.tigo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoAddInvAdapter;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoInvSnBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加逆变器：给优化器账号下的每个逆变器标签选择电站的逆变器序列号
 */
public class TigoAddInvActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Comes in as a sticky event and is the same instance the poster holds. OK writes the chosen
     * serials into its obj list.
     */
    private TigoAddAuthBean mTigoAddAuthBean;
    private TigoAddInvAdapter mAdapter;
    /**
     * Fetched on first use. Null or empty means the list is not loaded yet.
     */
    private List<String> invSns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_add_inv);
        ButterKnife.bind(this);
        // Registering delivers the sticky bean straight away on the main thread. This must run
        // before the copy below, or the list starts empty.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m添加逆变器);
        mTvRight.setText(R.string.all_ok);
        //编辑副本，确定后再写回
        List<TigoAddAuthBean.ObjBean> list = new ArrayList<>();
        if (mTigoAddAuthBean != null && mTigoAddAuthBean.getObj() != null) {
            for (TigoAddAuthBean.ObjBean objBean : mTigoAddAuthBean.getObj()) {
                list.add(objBean.copyObjBean());
            }
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TigoAddInvAdapter(R.layout.item_tigo_add_inv, list);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLableList(TigoAddAuthBean bean) {
        // A null event is ignored, so any earlier bean is kept.
        if (bean != null) {
            mTigoAddAuthBean = bean;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The first tap, or any tap after an empty result, fetches the list; later taps reuse it.
        // The tapped row position is passed through to the dialog.
        if (invSns == null || invSns.size() == 0) {
            getTigoInvSnList(position);
        } else {
            showInvSn(position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // Clears only the copy; the shared bean is unchanged until OK.
                mAdapter.getItem(position).setInverter_serial("");
                mAdapter.notifyItemChanged(position);
                break;
        }
    }

    private void getTigoInvSnList(int position) {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postTigoInvSnList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Non-null here, because rows exist only if the bean was present in onCreate.
                params.put("plantId", mTigoAddAuthBean.getPlantId());
                params.put("lan", getLanguageStr());
            }

            @Override
            public void success(String json) {
                try {
                    TigoInvSnBean bean = new Gson().fromJson(json, TigoInvSnBean.class);
                    // A result of 1 is success. Otherwise the server message is shown and invSns
                    // stays as it was.
                    if (bean.getResult() == 1) {
                        invSns = new ArrayList<>();
                        for (TigoInvSnBean.ObjBean objBean : bean.getObj()) {
                            invSns.add(objBean.getSerialNum());
                        }
                        showInvSn(position);
                    } else {
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void showInvSn(int position) {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setMaxHeight(0.5f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m选择逆变器))
                .setItems(invSns, (parent, view, pos, id) -> {
                    // position is the tapped row; pos indexes invSns.
                    mAdapter.getItem(position).setInverter_serial(invSns.get(pos));
                    mAdapter.notifyItemChanged(position);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Written back by index. This relies on the adapter list having been built from
                // obj in the same order and size.
                List<TigoAddAuthBean.ObjBean> obj = mTigoAddAuthBean.getObj();
                int size = mAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    obj.get(i).setInverter_serial(mAdapter.getItem(i).getInverter_serial());
                }
                // RESULT_OK tells the caller the shared bean now holds the chosen serials. Leaving
                // with back keeps the bean untouched.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
