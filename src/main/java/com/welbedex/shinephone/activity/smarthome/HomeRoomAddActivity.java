package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.util.AddCQ;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.FileUtils;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 添加房间：名称和封面
 */
public class HomeRoomAddActivity extends DemoBase {

    private EditText mEtName;
    private ImageView mIvRoomImg;
    //封面图片的本地路径，未选择时为空
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_add);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m添加房间));
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> addRoom());
        mEtName = findViewById(R.id.etNameValue);
        mIvRoomImg = findViewById(R.id.ivRoomImg);
        initCover(R.id.ivRoomImg1, R.drawable.home_keting);
        initCover(R.id.ivRoomImg2, R.drawable.home_woshi);
        initCover(R.id.ivRoomImg3, R.drawable.home_chufang);
    }

    private void initCover(int viewId, int res) {
        ImageView iv = findViewById(viewId);
        iv.setImageResource(res);
        iv.setOnClickListener(v -> setImageView(res));
    }

    /**
     * 选择默认封面：复制为图片文件，用于上传
     */
    private void setImageView(int res) {
        File file = new File(getCacheDir(), "AddRoomDefult.jpg");
        imagePath = FileUtils.fileOut(getResources().openRawResource(res), file);
        mIvRoomImg.setImageResource(res);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomImgBean bean) {
        if (!TextUtils.isEmpty(bean.getRoomImgPath())) {
            imagePath = bean.getRoomImgPath();
            GlideUtils.getInstance().showImageAct(this, imagePath, mIvRoomImg);
        }
    }

    private void addRoom() {
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        if (isEmpty(mEtName)) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", SmartHomeUtil.getUserId());
        params.put("roomName", mEtName.getText().toString().trim());
        if (!TextUtils.isEmpty(imagePath)) {
            params.put("imagefile", imagePath);
        }
        params.put("lan", getLanguage());
        Mydialog.Show(this);
        AddCQ.postUp(SmartHomeUrlUtil.postSmartHomeAddRoom(), params, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.optInt("code", -1) == 0) {
                        toast(R.string.all_success);
                        //通知刷新房间列表
                        EventBus.getDefault().post(new HomeRoomStatusBean());
                        finish();
                    } else {
                        toast(object.optString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                toast(R.string.all_failed);
            }
        });
    }
}
