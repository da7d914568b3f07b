/*
 * Renames a room. A sticky HomeRoomEvent supplies the room and its current name, which fills the
 * edit field, and the event is removed once received. tvRight sends UPDATEROOM with the room id
 * and the field's text. On code 0 it writes the new name into the same event object, posts it so
 * subscribers see the change, and closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description 修改名字
 */
public class HoomRoomNameActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.tvNameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.etNameValue)
    EditText mEtNameValue;
    @BindView(R.id.ivDelete)
    ImageView mIvDelete;
    @BindView(R.id.viewName)
    View mViewName;
    /**
     * Room being renamed, set only by the sticky event; editRoom reads its room id and updates its
     * name.
     */
    private HomeRoomEvent mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoom_room_name);
        // Binding views before registering matters, because the sticky event is delivered during
        // register and its handler writes to mEtNameValue.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText(R.string.fragment1_edit);
        mTvRight.setText(R.string.about_cache_ok);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null events are ignored. Removing the sticky event means reopening this screen needs a fresh
     * post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        if (bean != null) {
            mBean = bean;
            EventBus.getDefault().removeStickyEvent(bean);
            mEtNameValue.setText(mBean.getName());
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivDelete, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
            }
            break;
            case R.id.ivDelete: {
                // Only clears the field; nothing is sent until tvRight is tapped.
                mEtNameValue.setText("");
            }
            break;
            case R.id.tvRight: {
                editRoom();
            }
            break;
            default:
                break;
        }
    }

    private void editRoom() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            // Empty input sends nothing and shows no message in this method.
            if (!isEmpty(mEtNameValue)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("roomId", mBean.getRoomId());
                map.put(SmartHomeActionEnum.UPDATEROOM.getKey(), SmartHomeActionEnum.UPDATEROOM.getValue());
                map.put("roomName", String.valueOf(mEtNameValue.getText()));
                map.put("lan", getLanguage());
                String json = SmartHomeUtil.mapToJsonString(map);
                Mydialog.Show(this);
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            int code = new JSONObject(json).getInt("code");
                            if (code == 0) {
                                // Reads the field again when the response arrives, so that text is
                                // the name stored in the bean and posted.
                                mBean.setName(String.valueOf(mEtNameValue.getText()));
                                // This is a normal post, not a sticky one. This activity is still
                                // registered, so its own onEventRoomBean also receives it and
                                // rewrites the field with the same name before finish.
                                EventBus.getDefault().post(mBean);
                                toast(R.string.all_success);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport errors are ignored; the screen stays open with the edited text.
                    @Override
                    public void error(String err) {

                    }
                });

            }
        }


    }
}
