/*
 * Binds device operation history rows: each row shows the record's ctime formatted as a date-time
 * string, and a line made of the device name, or its type when the name is empty, followed
 * directly by the action text.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DeviceOpeBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.List;

public class OpeHistoryAdapter extends BaseQuickAdapter<DeviceOpeBean.DataBean, BaseViewHolder>{

    public OpeHistoryAdapter(int layoutResId, @Nullable List<DeviceOpeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceOpeBean.DataBean item) {

        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvOpe = helper.getView(R.id.tv_action);
        // ctime is formatted with a full date pattern down to seconds through
        // SmartHomeUtil.getTimeByMills.
        String timeStr = SmartHomeUtil.getTimeByMills(item.getCtime(),"yyyy-MM-dd HH:mm:ss");
        tvDate.setText(timeStr);
        String name = item.getName() ;
        // A null or empty name falls back to the device type string.
        if(TextUtils.isEmpty(name)){
            name = item.getDevType() ;
        }
        StringBuilder sb = new StringBuilder();
        // Name and action are joined with no separator between them.
        sb.append(name).append(item.getAction());
        tvOpe.setText(sb.toString());
    }
}
