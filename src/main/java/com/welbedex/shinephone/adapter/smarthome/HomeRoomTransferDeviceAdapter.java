/*
 * Lists rooms with their image and name, plus a marker on the room whose bean is flagged selected.
 * The selected position is kept in nowSelect. It is updated by setSelectItem and also whenever a
 * selected bean is bound.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

public class HomeRoomTransferDeviceAdapter extends BaseQuickAdapter<HomeRoomBean, BaseViewHolder> {

    public HomeRoomTransferDeviceAdapter(int layoutResId, @Nullable List<HomeRoomBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomBean item) {
        ImageView ivRoom = helper.getView(R.id.ivRoomImg);

        String imgPath = item.getCdn();
        GlideUtils.getInstance().showImageContext(mContext, imgPath, ivRoom);
        helper.setText(R.id.tvNowText, item.getName());

        View vNow = helper.getView(R.id.ivNowIcon);
        if(item.isSelect()){
            MyUtils.showAllView( vNow);
            // Binding refreshes nowSelect, so it follows the data even when the flag was set
            // outside setSelectItem.
            nowSelect = helper.getAdapterPosition();
        }else{
            MyUtils.hideAllView(View.GONE,vNow);
        }
    }
    private int nowSelect = -1;
    public HomeRoomBean getNowItem(){
        int pos = nowSelect;
        // Unset or out-of-range positions fall back to the first item, e.g. nowSelect -1 returns
        // item 0.
        if(pos<0||pos>getItemCount()-1){
            pos =0;
        }
       return getItem(pos);
    }

    /**
     * Positions outside 0..count-1 are ignored. Otherwise all flags are cleared first so exactly
     * one bean is selected, and then the whole list is redrawn.
     */
    public void setSelectItem(int postion){
        if(postion<0||postion>getItemCount()-1){
            return;
        }
        for(int i=0;i<getItemCount();i++){
            getItem(i).setSelect(false);
        }
        getItem(postion).setSelect(true);
        nowSelect = postion;
        notifyDataSetChanged();

    }

}
