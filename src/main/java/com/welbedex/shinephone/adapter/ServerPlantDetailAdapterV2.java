/*
 * Binds each plant to a compact card. Energy figures are rounded with MyUtils.double2String. The
 * energy line depends on the app language. The picture comes from the server, or a fixed drawable
 * is used when no image name exists. Visibility is switched between an address line and an alarm
 * block or a power block. Every view whose visibility can change is set in both branches, because
 * recycled holders keep the state left by the previous plant.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.List;

public class ServerPlantDetailAdapterV2 extends BaseQuickAdapter<ServerPlantListBean.Plant, BaseViewHolder> {

    public ServerPlantDetailAdapterV2(@Nullable List<ServerPlantListBean.Plant> data) {
        super(R.layout.server_plant_details_item_3_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantListBean.Plant item) {
        double eToday;
        double eTotal;
        String todayPower;
        String totalPower;

        eToday = item.geteToday();
        eTotal = item.geteTotal();

        // The digit argument 1 is used for every energy and power figure on this card.
        todayPower = MyUtils.double2String(eToday, 1);
        totalPower = MyUtils.double2String(eTotal, 1);

        // Language code 0 shows today's and total energy as "today/total kWh" under a two-part
        // label. Any other code shows only today's figure, to keep the row short.
        int language = MyUtils.getLanguage(mContext);
        if (language != 0) {
            helper.setText(R.id.tvEnergyNote, String.format("%s"
                    , mContext.getString(R.string.今日发电)));
            helper.setText(R.id.tvEnergy, String.format("%skWh"
                    , todayPower));
        } else {
            helper.setText(R.id.tvEnergyNote, String.format("%s/%s"
                    , mContext.getString(R.string.今日发电)
                    , mContext.getString(R.string.总发电量)));
            helper.setText(R.id.tvEnergy, String.format("%s/%skWh"
                    , todayPower, totalPower));
        }

        helper.setText(R.id.tvPlantName, item.getPlantName());
        helper.setText(R.id.tvCreateTime, item.getCreateDateText());

        double currentPac = item.getCurrentPac();
        String pacStr = MyUtils.double2String(currentPac, 1);
        // The "kW" unit is appended directly to the rounded text with no space.
        helper.setText(R.id.tvPower, pacStr + "kW");
        double nominalPower = item.getNominalPower();
        String ptotalStr = MyUtils.double2String(nominalPower, 1);
        helper.setText(R.id.tvTotalPower, ptotalStr + "kW");


        String plantImgName = item.getPlantImgName();
        ImageView imageView = (ImageView) helper.getView(R.id.plant_picture);
        // With an empty image name, no URL is built and pic_error fills all three drawable slots.
        if (!TextUtils.isEmpty(plantImgName)) {
            String imagePath = Urlsutil.getPlantImageInfo + Cons.userBean.getAccountName() + "/" + plantImgName;
            GlideUtils.getInstance().showImageContext(mContext, R.drawable.loading, R.drawable.pic_error, imagePath, imageView);
        } else {
            GlideUtils.getInstance().showImageContext(mContext, R.drawable.pic_error, R.drawable.pic_error, R.drawable.pic_error, imageView);
        }

        String address = item.getPlantAddress();
        String city = item.getCity();
        // The address takes priority over the city. If both are empty, the icon and the text
        // become INVISIBLE rather than GONE, so the row keeps its height.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(city)) {
            MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.ivAddress), helper.getView(R.id.tvAddress));
        } else {
            MyUtils.showAllView(helper.getView(R.id.ivAddress), helper.getView(R.id.tvAddress));
            if (!TextUtils.isEmpty(address)) {
                helper.setText(R.id.tvAddress, address);
            } else {
                helper.setText(R.id.tvAddress, city);
            }
        }

        // A positive alarm count swaps the power group (made INVISIBLE) for the error container.
        // Zero or a negative count removes the error container with GONE and shows the power
        // group.
        int errorNum = item.getAlarmValue();
        helper.setText(R.id.tvError, String.valueOf(errorNum));
        if (errorNum > 0) {
            MyUtils.hideAllView(View.INVISIBLE, helper.getView(R.id.groupPower));
            MyUtils.showAllView(helper.getView(R.id.vContainerError));
        } else {
            MyUtils.hideAllView(View.GONE, helper.getView(R.id.vContainerError));
            MyUtils.showAllView(helper.getView(R.id.groupPower));
        }
        // These ids report to the host through the adapter's child-click listener, so the error
        // block and both address views can be tapped separately from the row.
        helper.addOnClickListener(R.id.vContainerError, R.id.ivAddress, R.id.tvAddress);
    }
}
