/*
 * Walks an OssDeviceManagerBean, in which each pager holds a server id, a list of device data and
 * a set of counters. setUserUrl and getAllDevice stamp every device with its pager's server id,
 * and getAllDevice also collects all devices into one new list. getAllDeviceBeanByServerId merges
 * a newly fetched bean into an earlier one page by page, and getAllNums totals the counters across
 * pagers. These methods change the beans passed in rather than working on copies.
 */
package com.welbedex.shinephone.util.v2;

import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;

import java.util.ArrayList;
import java.util.List;

public class OssDeviceManagerUtils {
    //给每个设备设置所属服务器id
    public static OssDeviceManagerBean setUserUrl(OssDeviceManagerBean bean){
        // A null bean, null pagers or null datas are skipped, and the same bean is returned after
        // being changed in place.
        if(bean!=null){
            List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
            if(pagers!=null){
                for(OssDeviceManagerBean.Pager pager :pagers){
                    int serverId = pager.getServerId();
                    List<OssDeviceManagerBean.Pager.Data> datas = pager.getDatas();
                    if(datas!=null){
                        for(OssDeviceManagerBean.Pager.Data data : datas){
                            data.setServerDataId(serverId);
                        }
                    }
                }
            }
        }
        return  bean;
    }

    /**
     * 获取集合下的全部设备
     * @param bean 封装好的设备页数据
     * @return 获取数据所有设备
     */
    public static List<OssDeviceManagerBean.Pager.Data> getAllDevice(OssDeviceManagerBean bean){
        if(bean==null){
            return  null;
        }
        List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
        List<OssDeviceManagerBean.Pager.Data> data = new ArrayList<>();
        if(pagers!=null){
            for(OssDeviceManagerBean.Pager pager : pagers){
                int serverId = pager.getServerId();
                List<OssDeviceManagerBean.Pager.Data> datas = pager.getDatas();
                if(datas!=null){
                    for(OssDeviceManagerBean.Pager.Data d : datas){
                        // Stamping happens before addAll, so the returned list holds the same Data
                        // objects, now carrying their server id. A null bean gives null, and a
                        // bean with no pagers gives an empty list.
                        d.setServerDataId(serverId);
                    }
                    data.addAll(datas);
                }
            }
        }
        return data;
    }

    /**
     * 获取每页的数据集合
     * @param bean 本次获取的原始数据集合
     * @return 储存所有服务器id的数据
     */
    public static OssDeviceManagerBean getAllDeviceBeanByServerId(OssDeviceManagerBean preBean,OssDeviceManagerBean bean){
        // With no earlier bean, the new one is returned as is; with a null new bean, the earlier
        // one is returned unchanged.
        if(preBean==null){
            preBean = bean;
        }else{
            if(bean!=null){
                List<OssDeviceManagerBean.Pager> pagers = preBean.getPagers();
                List<OssDeviceManagerBean.Pager> pagers1 = bean.getPagers();
                // Pagers are matched by index, so bean needs at least as many pagers as preBean,
                // and each preBean pager needs a non-null datas list. Page i of bean is appended
                // to page i of preBean, which is changed in place.
                for (int i = 0; i < pagers.size(); i++) {
                    OssDeviceManagerBean.Pager pager1 = pagers.get(i);
                    List<OssDeviceManagerBean.Pager.Data> datas1 = pager1.getDatas();
                    OssDeviceManagerBean.Pager pager2 = pagers1.get(i);
                    List<OssDeviceManagerBean.Pager.Data> datas2 = pager2.getDatas();
                    if(datas2!=null&&datas2.size()>0){
                        datas1.addAll(datas2);
                    }

                }
            }
        }

        return preBean;
    }


    /**
     * 获取每个服务器下的设备数量
     * @param bean
     * @return
     */
    public static OssDeviceManagerBean.Pager.Nums getAllNums(OssDeviceManagerBean bean){
        if(bean==null){
            return null;
        }
        List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
        OssDeviceManagerBean.Pager.Nums nums = new OssDeviceManagerBean.Pager.Nums();
        // Here the pager list and each pager's nums must be non-null. Each counter of the fresh
        // Nums adds in the matching counter from every pager in turn.
        for(OssDeviceManagerBean.Pager pager:pagers){
            OssDeviceManagerBean.Pager.Nums nums1 = pager.getNums();
            nums.setFaultNum(nums1.getFaultNum()+nums.getFaultNum());
            nums.setLostNum(nums1.getLostNum()+nums.getLostNum());
            nums.setOnlineNum(nums1.getOnlineNum()+nums.getOnlineNum());
            nums.setWaitNum(nums1.getWaitNum()+nums.getWaitNum());
            nums.setTotalNum(nums1.getTotalNum()+nums.getTotalNum());
            nums.setChargeNum(nums1.getChargeNum()+nums.getChargeNum());
            nums.setDischargeNum(nums1.getDischargeNum()+nums.getDischargeNum());
            nums.setOfflineNum(nums1.getOfflineNum()+nums.getOfflineNum());
            nums.setNullNum(nums1.getNullNum()+nums.getNullNum());
        }
        return nums;
    }
}
