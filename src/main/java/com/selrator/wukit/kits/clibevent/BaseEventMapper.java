/*
 * Translates raw CLib event numbers into the SDK event codes declared below. Each mapper keeps a
 * list of accepted CLib ranges: the constructor seeds the list and addEventRange widens it.
 * mapEvent first checks that list and only then hands the number to the subclass's doMap;
 * otherwise it answers NOT_SUPPORT (-1). ClibEventPump asks its mappers in turn, so these ranges
 * decide which mapper gets a chance at an event. The constants group SDK codes into bands of 100,
 * each with a BEGIN and an END marker.
 */
package com.selrator.wukit.kits.clibevent;

import java.util.ArrayList;

/**
 * 事件映射基类, 作用是将CLib的事件映射为SDK事件
 */
public abstract class BaseEventMapper {

    /**
     * Ranges this mapper accepts, each with an inclusive min and an exclusive max. The list always
     * holds at least the constructor's range, since nothing in this class removes one.
     */
    private ArrayList<ClibEventRange> eventRanges = new ArrayList<ClibEventRange>();

    public BaseEventMapper(int clib_event_min, int clib_event_max){
        eventRanges.add(new ClibEventRange(clib_event_min, clib_event_max));
    }

    /**
     * 添加映射事件范围
     * @param event_min 最小事件值
     * @param event_max 最大事件值
     */
    public void addEventRange(int event_min, int event_max){
        // Only an exact min/max match counts as a duplicate. Overlapping or nested ranges are
        // still added: (1200,1300) followed by (1250,1260) leaves two entries.
        boolean exist = false;

        for (ClibEventRange range : eventRanges){
            if (range.isSameRange(event_min, event_max)){
                exist = true;
                break;
            }
        }

        if (!exist)
            eventRanges.add(new ClibEventRange(event_min, event_max));
    }

    /**
     * 判断是否为自己能映射处理的事件
     * @param clibEvent
     * @return
     */
    public boolean isMyEvent(final int clibEvent){
        // Scans ranges in insertion order and stops at the first hit. Because max is exclusive, a
        // range built as (400,500) accepts 400 through 499 but not 500.
        boolean isMine = false;

        for (ClibEventRange range : eventRanges){
            if (range.isInRange(clibEvent)){
                isMine = true;
                break;
            }
        }

        return isMine;
    }

    /**
     * 映射方法
     * @param clibEvent
     * @return
     */
    public int mapEvent(final int clibEvent){
        // doMap runs only for events inside a range, so subclasses may rely on that. It can still
        // return NOT_SUPPORT for numbers it has no case for, and callers treat -1 as "not mine".
        return isMyEvent(clibEvent) ? doMap(clibEvent) : NOT_SUPPORT;
    }

    /**
     * Subclass hook: returns the SDK code for an in-range CLib event, or NOT_SUPPORT when none
     * applies.
     */
    protected abstract int doMap(final int clibEvent);

    // 事件值定义
    public static final int NOT_SUPPORT = -1;

    // 用户事件
    public static final int UE_BEGIN = 0;
    public static final int UE_LOGOUT = UE_BEGIN+1;    // 注销事件
    public static final int UE_OFFLINE = UE_BEGIN+2; // 用户呼起离线事件
    public static final int UE_ONLINE = UE_BEGIN+3; // 用户呼起上线事件
    public static final int UE_MODIFY = UE_BEGIN+4; // 通用信息维护完成事件
    public static final int UE_PASSWD_OK = UE_BEGIN+5; // 密码修改事件
    public static final int UE_PASSWD_FAIL = UE_BEGIN+6; // 密码修改失败事件
    public static final int UE_NICKNAME_OK = UE_BEGIN+7; // 昵称修改事件
    public static final int UE_NICKNAME_FAIL = UE_BEGIN+8; // 昵称修改失败事件
    public static final int UE_LOGIN_ERROR = UE_BEGIN+9; // 登录失败事件
    public static final int UE_DEV_UPGRADE_READY = UE_BEGIN+10; // 升级就绪事件
    public static final int UE_DEV_UPGRADE_PROGRESS = UE_BEGIN+11; // 升级进度事件
    public static final int UE_REBOOT_FAIL = UE_BEGIN+12; // 重启命令错误事件
    public static final int UE_HISTORY_DIGEST = UE_BEGIN+13; // 开关门汇总
    public static final int UE_HISTORY_ITEM = UE_BEGIN+14; // 开关门单条
    public static final int UE_ALARM = UE_BEGIN+15; // 门锁异常
    /**
     * END markers give the top of each 100-wide band; user events use 1 to 15 here, with 99 as the
     * band end.
     */
    public static final int UE_END = UE_BEGIN+99;

    // 配置过程事件
    public static final int CE_BEGIN = 400;
    public static final int CE_CTRL_OK = CE_BEGIN+1; // 成功
    public static final int CE_CTRL_FAIL = CE_BEGIN+2; // 失败
    public static final int CE_END = CE_BEGIN+99;


    // 设备事件
    public static final int PE_BEGIN = 100;
    /**
     * Device change is the only device code, 101.
     */
    public static final int PE_DEV_CHANGED = PE_BEGIN+1;
    public static final int PE_END = PE_BEGIN+99;

    // 手机用户事件的范围
    public static final int PHOE_BEGIN = 300;
    public static final int PHOE_PHONE_USER_REGISTER_OK = PHOE_BEGIN+1; // 用户注册成功，需要输验证码
    public static final int PHOE_PHONE_USER_REGISTER_FAILED = PHOE_BEGIN+2; // 注册失败
    public static final int PHOE_PHONE_USER_REGISTERED = PHOE_BEGIN+3; // 用户已经注册
    public static final int PHOE_PHONE_USER_RESET_OK = PHOE_BEGIN+4; // 用户重置密码成功
    public static final int PHOE_PHONE_USER_RESET_FAILED = PHOE_BEGIN+5; // 重置密码失败
    public static final int PHOE_PHONE_USER_GOOD_VCODE = PHOE_BEGIN+6; // 验证码正确
    public static final int PHOE_PHONE_USER_BAD_VCODE = PHOE_BEGIN+7; // 验证码错误
    public static final int PHOE_PHONE_ADD_DEV_FINISH = PHOE_BEGIN+8; // 用户绑定设备事件执行完成
    public static final int PHOE_PHONE_DEL_DEV_FINISH = PHOE_BEGIN+9; // 用户解绑定设备事件执行完成
    public static final int PHOE_END = PHOE_BEGIN+99;


    // transparent模块的事件范围
    public static final int SAE_BEGIN = 300;
    public static final int SAE_CODE_MATCH_READY = SAE_BEGIN+1;
    public static final int SAE_CODE_MATCH_PROCESS = SAE_BEGIN+2;
    public static final int SAE_CODE_MATCH_OK = SAE_BEGIN+3;
    /**
     * SAE values are not in declaration order: FAILED is 305, POWER_NOTIFY 306 and NEED_ANOTHER
     * 307, while 304 has no name.
     */
    public static final int SAE_CODE_MATCH_FAILED = SAE_BEGIN+5;
    public static final int SAE_CODE_MATCH_NEED_ANOTHER = SAE_BEGIN+7;
    public static final int SAE_POWER_NOTIFY = SAE_BEGIN+6;
    public static final int SAE_KEY_STUDY_READY = SAE_BEGIN+8;
    public static final int SAE_KEY_STUDY_BUSY = SAE_BEGIN+9;
    public static final int SAE_KEY_STUDY_TIMEOUT = SAE_BEGIN+10;
    public static final int SAE_KEY_STUDY_SUCCESS = SAE_BEGIN+11;
    public static final int SAE_CODE_MATCH_STOP_OK = SAE_BEGIN+12;
    public static final int SAE_NEED_MATCH = SAE_BEGIN + 13;
    public static final int SAE_END = SAE_BEGIN+99;

    public static final int SME_BEGIN = 500;
    public static final int SME_HOME_ON = SME_BEGIN+1;
    public static final int SME_HOME_CANCEL = SME_BEGIN+2;
    public static final int SME_END = SME_BEGIN+99;

    public static final int HTL_BEGIN = 600;
    public static final int HTL_ADMIN_LOGIN_OK = HTL_BEGIN+1;
    public static final int HTL_ADMIN_LOGIN_FAILED = HTL_BEGIN+2;
    public static final int HTL_SETNAME_OK = HTL_BEGIN+3;
    public static final int HTL_SETNAME_FAILED = HTL_BEGIN+4;
    public static final int HTL_SET_PIC_OK = HTL_BEGIN+5;
    public static final int HTL_SET_PIC_FAILED = HTL_BEGIN+6;
    public static final int HTL_SET_BIND_OK = HTL_BEGIN+7;
    public static final int HTL_SET_BIND_FAILED = HTL_BEGIN+8;
    public static final int HTL_SET_UNBIND_OK = HTL_BEGIN+9;
    public static final int HTL_SET_UNBIND_FAILED = HTL_BEGIN+10;
    public static final int HTL_SET_NOTICE_OK = HTL_BEGIN+11;
    public static final int HTL_SET_NOTICE_FAILED = HTL_BEGIN+12;
    public static final int HTL_SET_PIN_OK = HTL_BEGIN+13;
    public static final int HTL_UNLOCK_OK = HTL_BEGIN+15;
    public static final int HTL_SET_PIN_REPLY = HTL_BEGIN+16;
    /**
     * PIN_FAILED is 614 even though it is declared last; UNLOCK_OK is 615 and SET_PIN_REPLY is
     * 616.
     */
    public static final int HTL_SET_PIN_FAILED = HTL_BEGIN+14;
    public static final int HTL_END = HTL_BEGIN+99;

    // 视频事件
    public static final int VE_BEGIN = 700;
    public static final int VE_CONNECT = VE_BEGIN+1; // 视频连接成功
    public static final int VE_PICTURE = VE_BEGIN+2; // 一帧图片
    public static final int VE_SOUND = VE_BEGIN+3; // 一帧声音
    /**
     * 704 is skipped; ERROR is 705.
     */
    public static final int VE_ERROR = VE_BEGIN+5; // 出错
    public static final int VE_CTRL_OK = VE_BEGIN+6; // 控制命令成功
    public static final int VE_GETVIDEO_OK = VE_BEGIN+7; // 获取视频信息成功
    public static final int VE_GETVIDEO_FAILD = VE_BEGIN+8; // 获取视频信息失败
    public static final int VE_CTRL_FAILD = VE_BEGIN+9; // 控制命令失败
    public static final int VE_END = VE_BEGIN+99;

    // wukit事件
    public static final int WUKIT_EVENT_BEGIN = 1000000;
    /**
     * Wukit-owned bands start at one million, above every band defined before it. SC codes run
     * from 1000001 and fault reporting from 1000101.
     */
    public static final int WUKIT_EVENT_END = 2000000;

    // 配网相关事件
    public static final int SC_BEGIN = WUKIT_EVENT_BEGIN;
    public static final int SC_CONFIG_OK = SC_BEGIN+1;
    public static final int SC_CONFIG_FAIL = SC_BEGIN+2;
    public static final int SC_CONFIG_DEBUG = SC_BEGIN+3;
    public static final int SC_END = SC_BEGIN+99;

    // 故障申报事件
    public static final int TB_FAULT_BEGIN = WUKIT_EVENT_BEGIN+100;
    public static final int TB_FAULT_APPLY_FAILD = TB_FAULT_BEGIN+1;
    public static final int TB_FAULT_APPLY_OK = TB_FAULT_BEGIN+2;
    /**
     * The fault band ends at 1000199. It is written relative to WUKIT_EVENT_BEGIN rather than
     * TB_FAULT_BEGIN, which still equals TB_FAULT_BEGIN+99.
     */
    public static final int TB_FAULT_END = WUKIT_EVENT_BEGIN+199;

}
