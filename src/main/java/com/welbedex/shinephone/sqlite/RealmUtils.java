/*
 * Static helpers that read and write app data in the default Realm database: the stored user
 * record, notices scoped to that user, the server URL, plant devices and login history. Writes run
 * inside executeTransaction. List reads return detached copies through copyFromRealm, while
 * single-record lookups return the managed object itself. Every method catches any exception,
 * prints its stack trace and falls back to an empty string, null or no effect, so callers must
 * expect null results. Notice storage and lookup go through getUserName, which goes through
 * queryUserBean, so notices are filed under whichever user record is current.
 */
package com.welbedex.shinephone.sqlite;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.realm.UrlBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;
import com.welbedex.shinephone.util.Cons;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.util.LogUtil;

public class RealmUtils {

    /**
     * Returns the account name of the stored user, or an empty string when no user row exists:
     * queryUserBean then yields null, getAccountName throws, and the catch keeps the initial "".
     */
    public static String getUserName(){
        String userName = "";

        try {
            UserBean userBean = queryUserBean();
            userName = userBean.getAccountName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userName;
    }

    /**
     * Uses the same fallback as getUserName, but returns the user id.
     */
    public static String getUserId(){
        String userId = "";

        try {
            UserBean userBean = queryUserBean();
            userId = userBean.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    /**
     * 插入noticeExtraBean
     */
    public static void addNoticeExtraBean(@NotNull NoticeExtraBean bean) {

        try {
            // Tags the notice with the current user's name before saving, so queryNoticesByType
            // and deleteNoticesByType, which filter on userName, can find it; with no stored user
            // the tag is an empty string.
            bean.setUserName(getUserName());
            LogUtil.i("addNoticeExtraBean" + bean.toString());

            Realm mRealm = Realm.getDefaultInstance();
            // copyToRealm writes a managed copy of the bean inside the write transaction that
            // Realm requires for any change; the caller's bean itself stays unmanaged.
            mRealm.executeTransaction(realm -> {
                NoticeExtraBean noticeExtraBean = realm.copyToRealm(bean);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询noticeExtraBean
     *
     * @param type 通知类型
     */
    public static List<NoticeExtraBean> queryNoticesByType(int type) {
        List<NoticeExtraBean> bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            String userName = getUserName();
            // Filters on both the current user name and the type, so notices saved under another
            // account are never returned. No match gives an empty list; a failure gives null.
            RealmResults<NoticeExtraBean> beans = mRealm.where
                    (NoticeExtraBean.class)
                    .equalTo("userName", userName)
                    .equalTo("type", type)
                    .findAll();
            LogUtil.i("queryNoticesByType:" + beans.toString());
            // sort returns new results rather than sorting in place, hence the reassignment;
            // copyFromRealm then detaches them, newest date first.
            beans = beans.sort("date", Sort.DESCENDING);
            bean = mRealm.copyFromRealm(beans);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * 删除noticeExtraBean
     *
     * @param type 通知类型
     */
    public static void deleteNoticesByType(int type) {
        try {
            final Realm mRealm = Realm.getDefaultInstance();
            String userName = getUserName();
            final RealmResults<NoticeExtraBean> beans = mRealm.
                    where(NoticeExtraBean.class)
                    .equalTo("userName", userName)
                    .equalTo("type", type)
                    .findAll();
            LogUtil.i("deleteNoticesByType:" + beans.toString());

            // The query runs outside the transaction, but the deletion must run inside one;
            // deleteAllFromRealm removes every matched notice for this user and type.
            mRealm.executeTransaction(realm -> {
                beans.deleteAllFromRealm();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 存储用户bean
     */
    public static void addUserBean(@NotNull UserBean bean) {

        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // insertOrUpdate replaces an existing row with the same primary key instead of
                // adding a second one, so saving a user again overwrites the earlier record.
                realm.insertOrUpdate(bean);
            });
            LogUtil.i("addUserBean:" + bean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除userBean
     */
    private static void deleteUserBean() {

        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Removes every UserBean row, not only the one that queryUserBean reads.
            RealmResults<UserBean> users = mRealm.where(UserBean.class).findAll();
            LogUtil.i("deleteUserBean:" + users.toString());
            mRealm.executeTransaction(realm -> {
                users.deleteAllFromRealm();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询userBean
     */
    public static UserBean queryUserBean() {

        UserBean bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Reads the row whose primarykey is 0 and returns it as a live managed object, not a
            // copy, so it is tied to this Realm instance and its thread. With no such row
            // findFirst gives null, the log call then throws, and the method returns null.
            bean = mRealm.where(UserBean.class).equalTo("primarykey", 0).findFirst();
            LogUtil.i("queryUserBean:" + bean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * 查询userBean
     */
    public static List<UserBean> queryUserBeans() {

        List<UserBean> bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Returns detached copies of every stored user, whatever their key.
            RealmResults<UserBean> users = mRealm.where(UserBean.class).findAll();
            LogUtil.i("queryUserBean:" + users.toString());
            bean = mRealm.copyFromRealm(users);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * 保存URL
     */
    public static void addUrl(String url) {

        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // The URL is saved to the database first and then cached in Cons, which is where
                // queryUrl looks first.
                UrlBean urlBean = new UrlBean();
                urlBean.setUrl(url);
                realm.insertOrUpdate(urlBean);
            });

            Cons.setRealUrl(url);
            //是否国内用户
            if (url.contains("-cn")) {
                Cons.setCountryCode("86");
            } else {
                Cons.setCountryCode("01");
            }
            LogUtil.i("addUrl:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询URL
     */
    public static String queryUrl() {
        String url = "";
        // Prefers the in-memory URL from Cons and falls back to the UrlBean row with primaryKey 0
        // only when that value is null or empty. The database result is not written back to Cons,
        // so each call made while the cache is empty queries again. A missing row makes toString
        // throw, which leaves the result as "".
        if (!TextUtils.isEmpty(Cons.getRealUrl())) {
            url = Cons.getRealUrl();
            LogUtil.i("queryUrl缓存:" + Cons.getRealUrl());
        } else {
            try {
                Realm mRealm = Realm.getDefaultInstance();
                UrlBean url1 = mRealm.where(UrlBean.class).equalTo("primaryKey", 0).findFirst();
                LogUtil.i("queryUrl数据库:" + url1.toString());
                url = url1.getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Returns detached copies of every stored UrlBean, or null if the read fails.
     */
    public static List<UrlBean> queryUrls() {

        List<UrlBean> bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<UrlBean> urlBeans = mRealm.where(UrlBean.class).findAll();
            LogUtil.i("queryUrl:" + urlBeans);
            bean = mRealm.copyFromRealm(urlBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    //根据plantId查询电站的全部设备
    public static List<Fragment1ListBean> queryPlantAllDevices(String plantId) {
        List<Fragment1ListBean> bean = null;

        try {
            // Returns detached copies of all devices whose plantId matches; an unknown id gives an
            // empty list.
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<Fragment1ListBean> beans = mRealm.where
                    (Fragment1ListBean.class)
                    .equalTo("plantId", plantId)
                    .findAll();
            LogUtil.i("queryPlantAllDevices:" + beans.toString());
            bean = mRealm.copyFromRealm(beans);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    //存储设备，已存在时只更新timeId
    public static void addPlantDeviceBean(@NonNull Fragment1ListBean bean) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // Within one transaction, looks up an existing device by deviceSn. A new serial is
                // inserted whole, while a known serial keeps its stored fields and takes only the
                // new timeId. Example: saving serial A twice with timeIds 1 and then 2 leaves one
                // row for A with timeId 2.
                Fragment1ListBean urlBean = mRealm.where(Fragment1ListBean.class).equalTo("deviceSn", bean.getDeviceSn()).findFirst();
                if (urlBean == null) {
                    realm.copyToRealm(bean);

                    LogUtil.i("addPlantDeviceBean插入:" + bean.toString());
                } else {
                    urlBean.setTimeId(bean.getTimeId());
                    LogUtil.i("addPlantDeviceBean更新:" + bean.toString());
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存登录历史
     */
    public static void addLoginHistoryBean(@NotNull LoginHistoryBean bean) {

        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // The timestamp is set to the current time in milliseconds, as a string, just
                // before the write, so the two history queries below order records by the time of
                // their last save.
                bean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                realm.insertOrUpdate(bean);

            });
            LogUtil.i("addLoginHistoryBean:" + bean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询全部登录历史
     */
    public static List<LoginHistoryBean> queryAllLoginHistoryBean() {

        List<LoginHistoryBean> bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<LoginHistoryBean> users = mRealm.where(LoginHistoryBean.class).findAll();
            // Sorts newest first on the timestamp string, then detaches the results.
            users = users.sort("timestamp", Sort.DESCENDING);
            LogUtil.i("queryAllLoginHistoryBean:" + users.toString());
            bean = mRealm.copyFromRealm(users);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * 查询最近一次登录记录
     */
    public static LoginHistoryBean queryNowLoginHistoryBean() {
        LoginHistoryBean bean = null;

        try {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<LoginHistoryBean> users = mRealm.where(LoginHistoryBean.class).findAll();
            if (users == null) {
                return null;
            }
            // Takes the newest record by timestamp. With no records first() throws, the catch
            // prints it and the method returns null. The returned object is managed, not a copy.
            bean = users.sort("timestamp", Sort.DESCENDING).first();
            LogUtil.i("queryNowLoginHistoryBean:" + bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }


}
