package com.welbedex.shinephone.util.v2;

import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Users of an OSS user page, which comes as one pager per server.
 */
public class OssUserManagerUtils {

    /** All users of all pagers, each stamped with its pager's server id; null when there are none. */
    public static List<OssUserManagerBean.Pager.Data> getAllUser(OssUserManagerBean bean) {
        // A null bean, null pagers or no users at all give null, so callers check for null rather
        // than for emptiness.
        if (bean == null || bean.getPagers() == null) {
            return null;
        }
        List<OssUserManagerBean.Pager.Data> all = new ArrayList<>();
        for (OssUserManagerBean.Pager pager : bean.getPagers()) {
            List<OssUserManagerBean.Pager.Data> datas = pager.getDatas();
            if (datas != null) {
                for (OssUserManagerBean.Pager.Data d : datas) {
                    // The beans are stamped in place, so the pager's own lists see the server id
                    // too.
                    d.setServerDataId(pager.getServerId());
                }
                all.addAll(datas);
            }
        }
        return all.isEmpty() ? null : all;
    }

    /** Adds the users of the next page to those of the pages before, pager by pager of the same server. */
    public static OssUserManagerBean getAllUserBeanByServerId(OssUserManagerBean preBean, OssUserManagerBean bean) {
        // With no earlier page, the new bean is returned as it is, possibly null.
        if (preBean == null || preBean.getPagers() == null) {
            return bean;
        }
        if (bean == null || bean.getPagers() == null) {
            return preBean;
        }
        for (OssUserManagerBean.Pager next : bean.getPagers()) {
            List<OssUserManagerBean.Pager.Data> nextDatas = next.getDatas();
            if (nextDatas == null || nextDatas.isEmpty()) {
                continue;
            }
            for (OssUserManagerBean.Pager pre : preBean.getPagers()) {
                // Users go to the first earlier pager with the same server id. With no such pager,
                // or when its list is null, they are not added.
                if (pre.getServerId() == next.getServerId() && pre.getDatas() != null) {
                    // The earlier lists grow in place, and preBean itself is returned.
                    pre.getDatas().addAll(nextDatas);
                    break;
                }
            }
        }
        return preBean;
    }
}
