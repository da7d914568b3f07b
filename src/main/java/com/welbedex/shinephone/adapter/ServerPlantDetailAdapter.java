/*
 * Binds each plant in the list to one detail card: three header labels, name, creation date, three
 * "value/value" pairs of raw figures, a money unit and a remote plant picture. Every row inflates
 * the same layout, and convert sets every text view on each bind.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.List;

public class ServerPlantDetailAdapter extends BaseQuickAdapter<ServerPlantListBean.Plant, BaseViewHolder> {

    public ServerPlantDetailAdapter(@Nullable List<ServerPlantListBean.Plant> data) {
        super(R.layout.server_plant_details_item_two_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantListBean.Plant item) {
        // Each header pairs two string resources with a slash, in the same order as the value pair
        // shown beneath it.
        helper.setText(R.id.textview2, String.format("%s/%s"
                , mContext.getString(R.string.InverterAct_current_power)
                , mContext.getString(R.string.m181装机容量))
                ).setText(R.id.textview6, String.format("%s/%s"
                        , mContext.getString(R.string.今日发电)
                        , mContext.getString(R.string.总发电量)))
               .setText(R.id.textview10, String.format("%s/%s"
                        , mContext.getString(R.string.m127今日收益)
                        , mContext.getString(R.string.m128总收益)));
        helper.setText(R.id.tvPlantName, item.getPlantName());
        helper.setText(R.id.tvData, item.getCreateDateText());

        // Values go through String.valueOf with no rounding, so they show in Java's default number
        // form.
        helper.setText(R.id.tv_currentPac, String.format("%s/%s",
                String.valueOf(item.getCurrentPac()),
                String.valueOf(item.getNominalPower())));

        helper.setText(R.id.tv_eToday, String.format("%s/%s",
                String.valueOf(item.geteToday()),
                String.valueOf(item.geteTotal())));

        helper.setText(R.id.tv_etodayMoney, String.format("%s/%s",
                String.valueOf(item.getEtodayMoney()),
                String.valueOf(item.getEtotalMoney())));
        helper.setText(R.id.tv_money_unit, item.getMoneyUnitText());
        String imageName = item.getPlantImgName();
        // The image URL is the base path, then the logged-in user's account name, then "/" and the
        // image name. Cons.userBean must already be set when rows are bound. An empty image name
        // is not checked here.
        String imagePath = Urlsutil.getPlantImageInfo + Cons.userBean.getAccountName() + "/" + imageName;
        ImageView imageView = (ImageView) helper.getView(R.id.plant_picture);
        GlideUtils.getInstance().showImageContext(mContext, R.drawable.loading, R.drawable.pic_error, imagePath, imageView);
    }
}
