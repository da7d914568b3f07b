/*
 * Lets the user choose a scene icon from a five-column grid and returns the chosen name as the
 * "iconName" result. The scene name and current icon name come from the intent and fill the header
 * preview. The list is built from SmartHomeConstant.getIconNames, marking the entry equal to the
 * current icon. onCreate must keep its order: the intent is read before the views and list use it,
 * the list exists before the adapter is made, and the adapter exists before its click listener is
 * set. Taps move the adapter's selection, and the confirm button returns the name at that
 * position.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.SceneIconAdapter;
import com.welbedex.shinephone.bean.smarthome.SceneIconBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

public class SceneAddIconActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivIconSeleted)
    ImageView ivIconSeleted;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvIcon)
    RecyclerView rvIcon;
    @BindView(R.id.clSelected)
    ConstraintLayout clSelected;
    private String sceneName;
    private String iconName;
    private List<SceneIconBean> iconList;
    private SceneIconAdapter mAdapter;
    /**
     * Index of the incoming icon in iconList, or -1 when no entry matches.
     */
    private int selectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_add_icon);
        ButterKnife.bind(this);
        initIntent();
        initViews();
        initResource();
        initRvIcon();
        initListener();
    }


    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initResource() {
        //初始化选中的位置
        selectedPos = -1;
        iconList = new ArrayList<>();
        String[] iconNames = SmartHomeConstant.getIconNames();
        for (int i = 0; i < iconNames.length; i++) {
            SceneIconBean iconBean = new SceneIconBean();
            String iconName = iconNames[i];
            iconBean.setIconName(iconName);
            // Empty names are never marked, even when the incoming name is also empty.
            if (TextUtils.isEmpty(iconName)) {
                iconBean.setSelected(false);
            } else {
                if (iconName.equals(this.iconName)) {
                    iconBean.setSelected(true);
                    // For example, if the incoming name equals entry 3, selectedPos becomes 3;
                    // with duplicate names the last match wins.
                    selectedPos = i;
                }else {
                    iconBean.setSelected(false);
                }
            }
            iconList.add(iconBean);
        }
    }

    private void initRvIcon() {
        rvIcon.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new SceneIconAdapter(R.layout.item_scenes_icon, iconList);
        rvIcon.setAdapter(mAdapter);
        // The adapter's selection is set only when a match was found.
        if (selectedPos != -1) {
            mAdapter.setmSelectedPos(selectedPos);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m379场景图标);
        tvRight.setText(R.string.about_cache_ok);

        if (!TextUtils.isEmpty(sceneName)) {
            tvName.setText(sceneName);
        }

        if (!TextUtils.isEmpty(iconName)) {
            // The preview uses the normal-state icon map; a name missing from the map leaves the
            // layout's default image.
            Integer iconRes = (Integer) SmartHomeConstant.getmScenesNormalIcons().get(iconName);
            if (iconRes != null) {
                ivIconSeleted.setImageResource(iconRes);
            }
        }

    }

    private void initIntent() {
        sceneName = getIntent().getStringExtra("sceneName");
        iconName = getIntent().getStringExtra("iconName");
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                seletedResult();
                break;
        }
    }

    /**
     * 返回选择的图标
     */
    private void seletedResult() {
        // Reads the adapter's current selection rather than selectedPos, because taps update only
        // the adapter.
        int pos = mAdapter.getmSelectedPos();
        SceneIconBean iconBean = mAdapter.getData().get(pos);
        iconName = iconBean.getIconName();
        Intent intent = new Intent();
        intent.putExtra("iconName", iconName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap only moves the highlight; nothing is returned until confirm is pressed.
        mAdapter.setmSelectedPos(position);
    }
}
