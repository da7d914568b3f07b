/*
 * Lists tip items in a RecyclerView and lets the user open plant editing from some of them. The
 * list starts empty and is filled from a sticky TipViewList event posted on EventBus and delivered
 * on the main thread. Tapping an item of type 1 or 2 either shows a toast or opens
 * AddPlantV2Activity in edit mode, depending on Cons.isflag. The back arrow closes the screen.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantV2Activity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.ErrDialogAdapter;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrDialogActivity extends DemoBase {


    public static final String TIP_LIST = "tip_list_bean";
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private ErrDialogAdapter mAdapter;
    private List<TipViewBean> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_err_dialog);
        ButterKnife.bind(this);

        initView();
        // initRecyclerView creates mAdapter, so it must come before initListener, which uses it.
        initRecyclerView();
        initListener();

        // Registration comes last because a sticky TipViewList that was already posted is
        // delivered during register, and onEventTip needs mAdapter to exist by then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops deliveries to the destroyed activity; the sticky event itself stays
        // on the bus for the next subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean){
        // Null or empty lists are ignored, so the items already shown stay on screen rather than
        // being cleared.
        if (bean != null && bean.getNewList() != null && bean.getNewList().size() > 0) {
            mAdapter.replaceData(bean.getNewList());
        }
    }

    private void initView() {
        mTvTitle.setText(R.string.commondata_title);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TipViewBean item = mAdapter.getItem(position);
            if (item != null) {
                int type = item.getType();
                switch (type) {
                    case 1:
                    case 2:
                        // When Cons.isflag is set, only a toast appears. Otherwise the edit screen
                        // receives the plant id from Cons.plant, addOrEdit 2 and the password from
                        // Cons.userBean, which must be non-null here. Item types other than 1 and
                        // 2 do nothing.
                        if (Cons.isflag) {
                            toast(R.string.m7);
                        } else {
                            Intent intent = new Intent(this, AddPlantV2Activity.class);
                            intent.putExtra("pId", Cons.plant);
                            intent.putExtra("addOrEdit", 2);
                            intent.putExtra("password", Cons.userBean.getPassword());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new ErrDialogAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
