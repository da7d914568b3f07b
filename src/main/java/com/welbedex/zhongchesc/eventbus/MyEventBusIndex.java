/*
 * Maps the app's subscriber classes to a precomputed list of their event handlers. An EventBus
 * given this index can then find each handler by method name and event type instead of scanning
 * every class by reflection. The static block fills one HashMap through putIndex when the class is
 * first loaded. After that, EventBus only reads the map, through getSubscriberInfo, when an object
 * registers. Every handler listed here runs on ThreadMode.MAIN, and the entries that pass "0,
 * true" also ask for priority 0 and sticky delivery.
 */
package com.welbedex.zhongchesc.eventbus;

import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.SPA3000ParamsBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.MessageImportBean;
import com.welbedex.shinephone.bean.eventbus.MessageMainEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageMonthBean;
import com.welbedex.shinephone.bean.eventbus.MessagePlantEventBean;
import com.welbedex.shinephone.bean.eventbus.MessageQuestionBean;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.eventbus.MessageUpdateBean;
import com.welbedex.shinephone.bean.eventbus.MessageWarmBean;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.eventbus.RefreshHistoryMsg;
import com.welbedex.shinephone.bean.eventbus.ShowFamilyBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.eventbus.UsedDevMsg;
import com.welbedex.shinephone.bean.flow.FlowOrderRecordBean;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.bean.tigo.TigoAddAuthBean;
import com.welbedex.shinephone.bean.tigo.TigoJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.bean.zc.ZCSetBean;
import com.welbedex.shinephone.util.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the single lookup that EventBus asks of an index. Instances hold no state of their
 * own, so every instance reads the same static map.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass of a listed class finds no entry of its
     * own here. A second putIndex for the same class would replace the first entry's handler list
     * rather than merge with it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before any putIndex call below. Static blocks run in source order, and
        // putIndex would otherwise write into a null map and throw NullPointerException.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // MessageScenesLinkageBean goes to five subscribers, all through a method named
        // onEventRoomBean: this one, LinkageDetailActivity, CustomSceneActivity,
        // CustomLinkageActivity and MyAllDeviceActivity. One post reaches each of them that is
        // registered at that moment. It is not sticky, so a screen that registers later does not
        // see it.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ScenesDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // The two payment handlers are not sticky, so they only see results posted while this
        // activity is registered. FlowPayMainActivity lists the same two, and a result posted
        // while both are registered reaches both. FlowOrderRecordBean is sticky: on registration,
        // EventBus hands this handler the latest FlowOrderRecordBean stored by postSticky, even if
        // it was posted before the activity opened.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowOrderDeticalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWXReslut", BaseResp.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAliReslut", PayResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventOrderBean", FlowOrderRecordBean.class, ThreadMode.MAIN, 0, true),
        }));

        // DeviceAddOrDelMsg has seven subscribers in this index: six through onEventDevList (here,
        // SmarthomeChargingActivity, HomeRoomEditActivity, HomeRoomAddDeviceActivity,
        // HomeRoomDetailActivity, HomeFragment) and one through deleteDevice in
        // ElectricMeterDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AddhomeDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // EventBus resolves each name here against the class by method name plus parameter type
        // when the activity registers. Renaming updataDevice or deleteDevice in the activity
        // without changing this string would make that registration fail.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.ElectricMeterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataDevice", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("deleteDevice", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Sticky, so a MessageMonthBean posted with postSticky before this screen starts is
        // delivered as soon as it registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageMonthActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMonthBean", MessageMonthBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("freshTiming", FreshTimingMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // The event type is the List interface. With EventBus's default event inheritance, any
        // posted ArrayList or other List matches it. This one sticky handler therefore also fires
        // for lists posted for TigoToolActivity, TigoInvActivity or FlowMainActivity, which
        // subscribe to List the same way.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoToolConfigActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageUpdateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateBean", MessageUpdateBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageImportActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImportBean", MessageImportBean.class, ThreadMode.MAIN, 0, true),
        }));

        // NewSetJumpBean is sticky for six screens: this one, NewSetTwoSelectActivity,
        // NewSetOneSelectActivity, NewSetTwoEdittextActivity, NewSetTimeActivity and
        // NewSetOneEdittextActivity. The last one stored by postSticky is delivered to whichever
        // of them registers next, not only to the screen it was meant for.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneEditSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // MaxDataBean is sticky for three screens here: TLXHLiwangActivity, TLXHBDCActivity and
        // TLXHBattryActivity. Each reads the latest stored value on registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHLiwangActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        // MessagePlantEventBean goes to PlantListFragment, ServerPlantManagerActivity and
        // Fragment1V2 through onEventPlantMsg. It is not sticky, so only those registered at post
        // time receive it.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.PlantListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
        }));

        // Three overloads share the name onEventRoomBean and are told apart by parameter type.
        // Only the HomeRoomBean one is sticky. For example, a HomeRoomBean posted sticky before
        // this screen opens is delivered on registration, but a HomeRoomEvent or HomeRoomImgBean
        // posted at that time is not replayed.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Sticky, so the HomeRoomTransBean stored by postSticky is delivered the moment this
        // activity registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomTransferActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTransRoomBean", HomeRoomTransBean.class, ThreadMode.MAIN, 0, true),
        }));

        // TigoJumpBean is sticky for four screens: this one, TigoChartActivity,
        // TigoLayoutSetActivity and TigoMaterialLayoutActivity. Each receives the latest stored
        // value when it registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoAddActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // editName is overloaded for DeviceEditNameSucessMsg and DeleteDiviceMsg. The same pair
        // appears for nine subscribers in this index, so one rename or delete message reaches
        // every one of those detail screens that is registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MixDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // FreshScenesMsg also reaches HomeFragment's onEventSceneseBean. It is not sticky, so only
        // screens registered at post time see it.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.EditMyScenesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.CustomSceneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // ShowFamilyBean has only this subscriber in the index.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.OverViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", ShowFamilyBean.class, ThreadMode.MAIN),
        }));

        // Shares the method name onEventMixBean with Spa3000ParamsActivity, but the two subscribe
        // to different event types, so a MixParamsBean never reaches that activity.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mix.MixParamsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMixBean", MixParamsBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.Spa3000ParamsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMixBean", SPA3000ParamsBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same List subscription as TigoToolConfigActivity, so any posted list also reaches this
        // handler when it is registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoToolActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky here, while HomeRoomEditActivity and HomeRoomAddActivity take HomeRoomImgBean
        // without stickiness. A postSticky call also delivers at once to those two if they are
        // registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomImgActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN, 0, true),
        }));

        // DevEditNameBean goes to this activity, AirConditionSetActivity, HomeFragment (also
        // through showEditSuccess) and ElectricMeterDetailActivity (through updataDevice).
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
        }));

        // HomeRoomStatusBean also reaches HomeRoomDetailActivity and HomeFragment. None of the
        // three is sticky.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomAddDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.ServerPlantManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
        }));

        // Sticky, so this screen reads the latest ZCSetBean stored by postSticky when it
        // registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.ZCSchedulingSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", ZCSetBean.class, ThreadMode.MAIN, 0, true),
        }));

        // NoticeExtraBean is sticky here and in MessageImportDetailActivity. A value stored for
        // one of these detail screens is also handed to the other when it registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageMonthDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMonthBean", NoticeExtraBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.Spa3000DetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // TipViewList is sticky for five subscribers: this activity, MainActivity,
        // PlantAdminV2Activity, fragment4 and AddPlantV2Activity, each through onEventTip.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.v2.ErrDialogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTwoSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Five handlers; three overloads of onEventRoomBean split by event type. Only HomeRoomBean
        // is sticky, so every other event here must be posted while the activity is registered.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomBean.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", MsgEditdeviceStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
        }));

        // Both handlers are sticky, so MainActivity gets the latest TipViewList and
        // MessageMainEventBean stored by postSticky as soon as it registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onMessageEvent", MessageMainEventBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky, so the latest TLXHChargePriorityBean stored by postSticky arrives on
        // registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.TimerSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPriorityBean", TLXHChargePriorityBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Same payment-result handlers as FlowOrderDeticalActivity, minus the order record.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowPayMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWXReslut", BaseResp.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAliReslut", PayResult.class, ThreadMode.MAIN),
        }));

        // Sticky, so the latest MessageQuestionBean stored by postSticky is delivered as soon as
        // this activity registers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageQuestionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventQuestionBean", MessageQuestionBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.CustomLinkageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        // Sticky, so the latest TigoAddAuthBean stored by postSticky is delivered on registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoAddInvActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLableList", TigoAddAuthBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHBDCActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.StorageDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoChartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.v2.PlantAdminV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        // Ten handlers, none of them sticky, so this fragment only reacts to events posted while
        // it is registered. Each method name must match the fragment's method with that exact
        // parameter type.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomStatusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRoomEventBean", HomeRoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventHistoryBean", RefreshHistoryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSceneseBean", FreshScenesMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLinkageBean", FreshLinkageMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevList", DeviceAddOrDelMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventUsedList", UsedDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventDevTransferBean", TransferDevMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showDeviceStatus", MsgEditdeviceStatusBean.class, ThreadMode.MAIN),
        }));

        // HomeRoomEvent is sticky only here. postSticky both stores the event and posts it at
        // once, so HomeRoomEditActivity, HomeRoomDetailActivity and HomeFragment also get it if
        // they are registered then. Only this screen gets it on a later registration.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HoomRoomNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Third sticky List subscriber. Any posted List reaches it along with the other List
        // handlers.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoInvActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBean", List.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXDNBDCetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTwoEdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.InverterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoLayoutSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.fragment4.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageWarmActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWarmBean", MessageWarmBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXHDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.AddPlantV2Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTip", TipViewList.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.InverterZCDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        // FreshLinkageMsg also reaches HomeFragment's onEventLinkageBean.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.LinkageListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLinkageBean", FreshLinkageMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.mintool.TLXHBattryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMin", MaxDataBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetTimeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Not sticky, unlike HomeRoomImgActivity's handler for the same event type.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.HomeRoomAddActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", HomeRoomImgBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.MessageImportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImportBean", NoticeExtraBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.newset.NewSetOneEdittextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventNewSet", NewSetJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.AirConditionSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showEditSuccess", DevEditNameBean.class, ThreadMode.MAIN),
        }));

        // DelSwitchBean has only this subscriber in the index.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.TuyaPanelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", DelSwitchBean.class, ThreadMode.MAIN),
        }));

        // Combines the plant-message handler with the editName pair used by the device detail
        // screens.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.fragment.Fragment1V2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPlantMsg", MessagePlantEventBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.TLXDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("editName", DeviceEditNameSucessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("editName", DeleteDiviceMsg.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoomBean", MessageScenesLinkageBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.tigo.TigoMaterialLayoutActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventJumpBean", TigoJumpBean.class, ThreadMode.MAIN, 0, true),
        }));

        // Not sticky, unlike the three Tigo screens that also take List. Any List posted while
        // this activity is registered reaches it, whatever it holds.
        putIndex(new SimpleSubscriberInfo(com.welbedex.shinephone.activity.flow.FlowMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFlowMainBeans", List.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores the entry under the class it describes. A class listed twice would keep only its last
     * entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this when a class registers, to get that class's handler list. A null result
     * tells EventBus this index knows nothing of the class, and it then tries other indexes or
     * falls back to reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup: a subclass of a listed activity misses here and is handled by that
        // fallback.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result unchanged, so a missing class yields null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
