/*
 * Serves as the central table of backend endpoint URLs for the smart-home and charger features,
 * exposed both as public constants and as no-argument getters that return them. SMARTHOME_BASE_URL
 * and SMARTHOME_ROOM_URL share one host value, and CHARGING_BASE_URL is that same host on port
 * 8081. Endpoints fall into path groups: /tuya and /energy device calls, /ocpp charger calls,
 * /room calls and a /smartHome task call. No method takes arguments or keeps state, so the class
 * needs no setup and works in any call order.
 */
package com.welbedex.shinephone.util.smarthome;

public class SmartHomeUrlUtil {

    /**
     * Only SMARTHOME_ROOM_URL and CHARGING_BASE_URL feed other URLs here; every other entry spells
     * the host out, so moving the server means editing each literal, not just these bases.
     */
    public static final String SMARTHOME_BASE_URL = "http://smarthome.example";
    /**
     * Concatenations of this static final String are compile-time constants, so javac copies the
     * full URL into any class that reads them; after changing this base, recompile those callers
     * too.
     */
    public static final String CHARGING_BASE_URL = "http://smarthome.example:8081";
    public static final String SMARTHOME_ROOM_URL = "http://smarthome.example";
    //获取用户设备总览
    public static final String USER_TOTAL_DEVICELIST = "http://smarthome.example/tuya/overView";
    /**
     * Each getter returns the same string as its public constant, so callers may use either, and
     * the getter form avoids the compile-time inlining that reading the constant directly brings.
     */
    public static String postUserTotalDev(){
        return USER_TOTAL_DEVICELIST;
    }
    //获取设备总列表
    public static final String USER_TOTAL_AllLIST = "http://smarthome.example/tuya/totalList";
    public static String postSmartHomeGetAllDev(){
        return USER_TOTAL_AllLIST;
    }
    //获取某一类设备具体List
    public static final String GET_DEVICE_ONE_TYPE_LIST = "http://smarthome.example/tuya/devList";
    public static String postDeviceOneType(){
        return GET_DEVICE_ONE_TYPE_LIST;
    }
    //标识用户注册tuya
    public static final String REGIST_TUYA_SUCCESS = "http://smarthome.example/tuya/regist";
    public static String postRegistTuyaSuccess(){
        return REGIST_TUYA_SUCCESS;
    }
    //用户添加设备成功后给后台记录
    public static final String ADD_DEVICE_SUCCESS = "http://smarthome.example/tuya/addDevice";
    public static String postAddDeviceSuccess(){
        return ADD_DEVICE_SUCCESS;
    }
    //用户删除设备成功后给后台记录
    public static final String DELETE_DEVICE_SUCCESS = "http://smarthome.example/tuya/removeDevice";
    public static String postDeleteDeviceSuccess(){
        return DELETE_DEVICE_SUCCESS;
    }
    //设备设置指令成功后给后台记录
    public static final String SEND_COMMAND_SUCCESS = "http://smarthome.example/tuya/setting";
    public static String postSendCommandSuccess(){
        return SEND_COMMAND_SUCCESS;
    }
    //充电桩添加成功后给后台数据进行交换
    public static final String ADD_CHARGING = CHARGING_BASE_URL + "/ocpp/api/add";
    public static String postAddCharging(){
        return ADD_CHARGING;
    }
    //获取所有充电桩列表
    public static final String GET_MY_ADD_CHARGING_LIST = CHARGING_BASE_URL + "/ocpp/api/list";
    public static String postGetChargingList(){
        return GET_MY_ADD_CHARGING_LIST;
    }
    //获取充电枪数据
    public static final String GET_CHARGING_GUN_DATA = "http://smarthome.example" + "/ocpp/api/info";
    public static String postGetChargingGun(){
        return GET_CHARGING_GUN_DATA;
    }
    //获取充电枪数据（新接口）
    public static final String GET_CHARGING_GUN_DATA_NEW = CHARGING_BASE_URL + "/ocpp/charge/info";
    public static String postGetChargingGunNew(){
        return GET_CHARGING_GUN_DATA_NEW;
    }
    //获取某个充电设备信息
    public static final String GET_ONE_CHARGING_DATA = "http://smarthome.example" + "/ocpp/api/info";
    public static String postOneChargingData(){
        return GET_ONE_CHARGING_DATA;
    }
    //获取智能插座离网 官网车库  设备信息
    public static final String GET_ONE_SOCKET_DATA = "http://smarthome.example" + "/tuya/socketInfo";
    public static String postGetOneSocketData(){
        return GET_ONE_SOCKET_DATA;
    }
    //获取智能恒温器 设备信息
    public static final String GET_ONE_THERMOSTAT_DATA = "http://smarthome.example" + "/tuya/thermostatInfo";
    public static String postGetOneThermostatData(){
        return GET_ONE_THERMOSTAT_DATA;
    }
    //获取用户的充电桩充电列表
    public static final String USER_CHARGING_RECORD = CHARGING_BASE_URL + "/ocpp/api/chargeRecord";
    public static String postUserChargingRecord(){
        return USER_CHARGING_RECORD;
    }
    //获取授权用户列表
    public static final String GET_AUTHORIZATION_USEER_LIST = CHARGING_BASE_URL + "/ocpp/api/userList";
    public static String postGetAuthorizationList(){
        return GET_AUTHORIZATION_USEER_LIST;
    }
    //添加授权用户
    public static final String ADD_AUTHORIZATION_USERE = CHARGING_BASE_URL + "/ocpp/api/author";
    public static String postAddAuthorizationUser(){
        return ADD_AUTHORIZATION_USERE;
    }
    //删除授权用户
    public static final String DELETE_UTHORIZATION_USERE = CHARGING_BASE_URL + "/ocpp/api/deleteAuthor";
    public static String postDeleteAuthorizationUser(){
        return DELETE_UTHORIZATION_USERE;
    }
    //注册并且授权用户
    public static final String REGISTER_AND_AUTHORIZATION_USERE = "http://smarthome.example" + "/ocpp/api/registerAuthor";
    //设置充电桩规则
    public static final String SET_CHARGING_PARAMS = CHARGING_BASE_URL + "/ocpp/api/config";
    public static String postSetChargingParams(){
        return SET_CHARGING_PARAMS;
    }
    //请求充电桩配置参数
    public static final String REQUEST_CHARGING_PARAMS = CHARGING_BASE_URL + "/ocpp/api/configInfo";
    public static String postRequestChargingParams(){
        return REQUEST_CHARGING_PARAMS;
    }
    //请求充电桩所有预约信息及状态
    public static final String REQUEST_CHARGING_RESERVELIST = CHARGING_BASE_URL + "/ocpp/api/reserveList";
    public static String postRequestChargingReserveList(){
        return REQUEST_CHARGING_RESERVELIST;
    }
    //更新充电桩所有预约信息及状态
    public static final String UPDATE_CHARGING_RESERVELIST = CHARGING_BASE_URL + "/ocpp/api/updateReserve";
    public static String postUpdateChargingReservelist(){
        return UPDATE_CHARGING_RESERVELIST;
    }
    //充电桩预约
    public static final String REQUEST_RESEERVE_CHARGING = "http://smarthome.example" + "/ocpp/cmd/";
    /**
     * Builds its result from CHARGING_BASE_URL when called, so it carries port 8081, unlike the
     * REQUEST_RESEERVE_CHARGING constant above it; the trailing slash makes any suffix a caller
     * appends a further path segment.
     */
    public static String postRequestReseerveCharging(){
        return CHARGING_BASE_URL + "/ocpp/cmd/";
    }
    //充电桩取消预约接口调用
    public static final String REQUEST_DELETE_CHARGING = CHARGING_BASE_URL + "/ocpp/api/deleteAuthor";
    public static String postRequestDeleteCharging(){
        return REQUEST_DELETE_CHARGING;
    }
    //充电桩预约列表
    public static final String REQUEST_RESERVENOW_LIST = CHARGING_BASE_URL + "/ocpp/api/ReserveNow";
    public static String postRequestReserveNowList(){
        return REQUEST_RESERVENOW_LIST;
    }
    //获取验证码直接试用
    public static final String GET_DEMO_USER = CHARGING_BASE_URL + "/ocpp/user/glanceUser";
    //校验用户验证码：
    public static final String GET_DEMO_CODE = CHARGING_BASE_URL + "/ocpp/user/checkCode";
    /**
     * Pairs with GET_DEMO_USER, which has no getter and can only be reached through its constant.
     */
    public static String postGetDemoCode(){
        return GET_DEMO_CODE;
    }
    //设置插座设置为 光伏桩
    public static final String REQUEST_SET_SOLAR = CHARGING_BASE_URL + "/ocpp/api/setSolar";
    public static String postRequestSetSolar(){
        return REQUEST_SET_SOLAR;
    }
    //获取充电桩最近操作
    public static final String REQUEST_LAST_ACTION = CHARGING_BASE_URL + "/ocpp/api/LastAction";
    public static String postRequestLastAction(){
        return REQUEST_LAST_ACTION;
    }
    //修改智能插座设备名称 离网、官网
    public static String postRequestEditDevName(){
        return "http://smarthome.example/tuya/editDevName";
    }
    //获取面板开关信息
    public static String postRequestPanelInfo(){
        return "http://smarthome.example/tuya/switchInfo";
    }
    //修改面板开关名称
    public static String postRequestEditPanelName(){
        return "http://smarthome.example/tuya/updateSwitchName";
    }
    //面板开关设置成功后给后台记录
    public static String postPanelSettingSuccess(){
        return "http://smarthome.example/tuya/onoffSwitch";
    }
    //面板开关按键重命名
    public static String postPanelRename(){
        return "http://smarthome.example/tuya/updateOnoffName";
    }

    //悟空开关设置成功后给后台记录
    public static String postWukongSettingSuccess(){
        return "http://smarthome.example/energy/onoffWukong";
    }
    //修改空调设备名称 离网、官网
    public static String postAirConditionEditName(){
        return "http://smarthome.example/energy/updateDeviceName";
    }
    //获取智能电表设备信息
    public static String postAmeterInfo(){
        return "http://smarthome.example/tuya/ameterInfo";
    }
    //获取智能电表最近流水记录
    public static String postAmeterRunning(){
        return "http://smarthome.example/energy/ammeterRuningRecord";
    }
    //智能电表编辑
    public static String postAmeterEdit(){
        return "http://smarthome.example/tuya/editOtherDevName";
    }



    /**
     * 房间相关接口
     */
    //添加房间
    public static String postSmartHomeAddRoom(){
        // Room URLs are appended to SMARTHOME_ROOM_URL, so this group follows that base while the
        // literals above do not.
        return SMARTHOME_ROOM_URL+"/room/addRoom";
    }
    //获取房间信息（名称、房间内所有设备、设备运行情况（总数等）
    public static String postSmartHomeRoomAllInfo(){
        // Ends in a slash, so any suffix a caller appends becomes a further path segment under
        // /room.
        return SMARTHOME_ROOM_URL+"/room/";
    }
    //上传或者更新房间图片
    public static String postSmartHomeUpdateRoomImage(){
        return SMARTHOME_ROOM_URL+"/room/updateImage";
    }
    //获取房间图片的地址
    public static String postSmartHomeGetRoomImage(){
        // Returns SMARTHOME_ROOM_URL unchanged, with no path and no trailing slash, so a caller
        // joining a relative path must add the separator itself.
        return SMARTHOME_ROOM_URL;
    }
    /**
    * 情景、定时任务
    * */
    //获取某一设备下定时任务的数量
    public static String postGetDevTimingTask(){
        // Returns a literal ending in /smartHome/ rather than a value built from the bases, so it
        // must be edited separately if the host moves.
        return "http://smarthome.example/smartHome/";
    }
}
