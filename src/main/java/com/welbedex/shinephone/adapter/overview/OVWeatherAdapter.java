/*
 * Renders one forecast row per HeWeather6Bean in the given layout: the date from its basic block,
 * and an icon, condition text and temperature pair from its now block.
 */
package com.welbedex.shinephone.adapter.overview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.overview.OVWeatherBean;
import com.welbedex.shinephone.util.MyUtilsV2;

import java.util.List;

/**
 * <p>描述：天气列表</p>
 */
public class OVWeatherAdapter extends BaseQuickAdapter<OVWeatherBean.DataBean.HeWeather6Bean, BaseViewHolder> {
    public OVWeatherAdapter(int layoutResId, @Nullable List<OVWeatherBean.DataBean.HeWeather6Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OVWeatherBean.DataBean.HeWeather6Bean item) {
        OVWeatherBean.DataBean.HeWeather6Bean.BasicBean basic = item.getBasic();
        // Each block is checked on its own, so a missing basic or now part leaves only its own
        // views unfilled.
        if(basic != null){
            helper.setText(R.id.tvDate, basic.getToDay());
        }
        OVWeatherBean.DataBean.HeWeather6Bean.NowBean now = item.getNow();
        if(now != null){
            helper.setImageResource(R.id.ivWeather, MyUtilsV2.getWeatherIconByCondCode(now.getCond_code()));
            helper.setText(R.id.tvWeatherTxt, now.getCond_txt());
            // Shows fl, then tmp, with a degree sign: fl "20" and tmp "23" give "20/23℃".
            helper.setText(R.id.tvWeatherNum, String.format("%s/%s℃", now.getFl(), now.getTmp()));
        }
    }
}
