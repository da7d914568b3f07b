/*
 * Holds an account's access data: String permission codes as constants, one boolean flag per
 * feature, a list of servers, two server addresses, and the user's name, type and user object.
 * Every member is a plain field with a getter and setter. Nothing here derives the boolean flags
 * from the permissions list or the other way round, so whoever fills the bean has to set both
 * consistently. Flags start false, userType starts at 0, and every reference field starts null.
 */
package com.welbedex.shinephone.bean.v2;

import com.welbedex.shinephone.bean.OssUserBean;

import java.util.List;

public class OssLoginBean {
    /**
     * The codes are String constants, so compare them with equals. Using == only matches when both
     * sides are the same String instance.
     */
    public static final String OSS_QUESTION_ALL="201";//全部故障
    public static final String OSS_DEVICE_SEARCH="4";//系统查询
    public static final String ORDER_EDIT="20508";//点击编辑按钮
    public static final String SHOW_ORDERLIST_ALL="20500";//申请列表
    public static final String SHOW_ORDERLIST_MY="20501";//我的工单
    public static final String SHOW_ASSIGN_ORDER="20502";//转派工单
    public static final String SHOW_CREATE_ORDER="20503";//创建工单
    public static final String ORDER_RECEIVER="20507";//接单
    public static final String ORDER_FINISH="20509";//完成

    /**
     * Each field prefixed with "is" has accessors without the prefix, such as isAssign() and
     * setAssign(boolean). browseAccount has no prefix but is still read with isBrowseAccount().
     */
    private boolean isQuestionAndOrder;//稳定性工单权限
    private boolean isQuestionAll;//稳定性故障零件权限
    private boolean isDeviceSearch;//设备查询权限
    private boolean browseAccount;//浏览权限
    private boolean isShowOrderList;//工单
    private boolean isShowAssignOrder;//转派工单
    private boolean isCreateOrder;//创建工单
    private boolean isAssign;//申请者 点击转派按钮
    private boolean isReceiveOrFinishOrder;//接单 完成所有权限

    /**
     * Null until setServerList is called, so callers have to check before iterating.
     */
    private List<OssServerListBean> serverList;//oss的服务器
    private String ossServerUrl;//oss服务器地址
    private List<String> permissions;
    /**
     * Kept separate from ossServerUrl. The bean never falls back from one to the other, so this
     * stays null even when ossServerUrl is set.
     */
    private String userServerUrl;//用户选择的的服务器地址
    private String userName;
    /**
     * Defaults to 0 when never set, and this class gives no meaning to any particular value.
     */
    private int userType;
    private OssUserBean user;

    public boolean isAssign() {
        return isAssign;
    }

    public void setAssign(boolean assign) {
        isAssign = assign;
    }

    public boolean isReceiveOrFinishOrder() {
        return isReceiveOrFinishOrder;
    }

    public void setReceiveOrFinishOrder(boolean receiveOrFinishOrder) {
        isReceiveOrFinishOrder = receiveOrFinishOrder;
    }

    public boolean isQuestionAndOrder() {
        return isQuestionAndOrder;
    }

    public void setQuestionAndOrder(boolean questionAndOrder) {
        isQuestionAndOrder = questionAndOrder;
    }

    public boolean isQuestionAll() {
        return isQuestionAll;
    }

    public void setQuestionAll(boolean questionAll) {
        isQuestionAll = questionAll;
    }

    public boolean isDeviceSearch() {
        return isDeviceSearch;
    }

    public void setDeviceSearch(boolean deviceSearch) {
        isDeviceSearch = deviceSearch;
    }

    public boolean isBrowseAccount() {
        return browseAccount;
    }

    public void setBrowseAccount(boolean browseAccount) {
        this.browseAccount = browseAccount;
    }


    public boolean isShowOrderList() {
        return isShowOrderList;
    }

    public void setShowOrderList(boolean showOrderList) {
        isShowOrderList = showOrderList;
    }

    public boolean isShowAssignOrder() {
        return isShowAssignOrder;
    }

    public void setShowAssignOrder(boolean showAssignOrder) {
        isShowAssignOrder = showAssignOrder;
    }

    public boolean isCreateOrder() {
        return isCreateOrder;
    }

    public void setCreateOrder(boolean createOrder) {
        isCreateOrder = createOrder;
    }

    public List<OssServerListBean> getServerList() {
        return serverList;
    }

    /**
     * Stores the caller's list itself, not a copy, and getServerList returns that same list.
     * Changes made through either reference show up in the bean.
     */
    public void setServerList(List<OssServerListBean> serverList) {
        this.serverList = serverList;
    }

    public String getOssServerUrl() {
        return ossServerUrl;
    }

    public void setOssServerUrl(String ossServerUrl) {
        this.ossServerUrl = ossServerUrl;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * The permissions list is shared in the same way as the server list: editing the passed list
     * afterwards changes what getPermissions returns.
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getUserServerUrl() {
        return userServerUrl;
    }

    public void setUserServerUrl(String userServerUrl) {
        this.userServerUrl = userServerUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public OssUserBean getUser() {
        return user;
    }

    public void setUser(OssUserBean user) {
        this.user = user;
    }
}
