/*
 * Drives remote-control pairing on an EhAirplugDev and turns pairing events into pumped SDK
 * messages. startMatch installs a relay filter rule for this device, so events 1200 to 1298 reach
 * this object instead of the normal processors, then starts pairing with the stored remote id.
 * procEvent forwards selected codes to ClibEventPump, converting progress to a percentage and
 * failure reasons to SDK error numbers. Completion and failure also call cleanResource. Relayed
 * events that procEvent does not list are consumed by the filter and reach nobody.
 */
package com.selrator.wukit.kits.clibevent;

import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.support_devs.eh_wk.EhAirplugDev;
import com.selrator.wukit.user.KitUserManager;

/**
 * EH空调插座遥控器配对事件过程
 */
public class EhAirplugPairProc extends AirplugMatchProc{

    // 遥控器ID
    private byte rcId;

    @Override
    public void startMatch(int timeout) {
        // Does nothing unless the handle resolves to an EhAirplugDev.
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(this.getDevHandle());
        if (dev != null && dev instanceof EhAirplugDev){
            EhAirplugDev ehDev = (EhAirplugDev)dev;

            // 注册事件处理者，抄送1200~1299范围的事件
            ClibEventDispachter.getInstance().addFiltRule(ClibEventFilter.ACT_RELAY, this.getDevHandle(),
                    1200, 1299, this);

            // The rule is in place before pairing begins, so pairing events in the range are not
            // delivered normally. Because the range max is exclusive, 1299 itself is not relayed.
            ehDev.ehacStartPair(rcId, timeout);
        }
    }

    @Override
    public void stopMatch() {
        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(this.getDevHandle());
        if (dev != null && dev instanceof EhAirplugDev){
            EhAirplugDev ehDev = (EhAirplugDev)dev;
            // Only stops pairing on the device; the relay rule is not touched here.
            ehDev.ehacStopPair(rcId);
        }
    }

    /**
     * 匹配进度事件
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @param eventId
     */
    private void doPairStat(final int clibEvent, final int devHandle, final int errNo, long eventId){

        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(this.getDevHandle());
        if (dev != null && dev instanceof EhAirplugDev){
            EhAirplugDev ehDev = (EhAirplugDev)dev;

            ClibRcPairStat pairStat = ehDev.ehacGetPairStat();
            // Skipped when max_step is 0, which avoids a zero divisor; no message is sent in that
            // case.
            if (pairStat != null && pairStat.max_step != 0){
                // For example, cur_step 3 of max_step 8 gives 0.375, published as 37 in the
                // error-number slot.
                float percent = (float)pairStat.cur_step / (float)pairStat.max_step;

                // 百分比进度
                ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, (int)(percent * 100),
                        eventId);
            }
        }

    }

    /**
     * 匹配失败事件
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @param eventId
     */
    private void doPairFail(final int clibEvent, final int devHandle, int errNo, long eventId){

        BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(this.getDevHandle());
        if (dev != null && dev instanceof EhAirplugDev){
            EhAirplugDev ehDev = (EhAirplugDev)dev;

            ClibRcPairStat pairStat = ehDev.ehacGetPairStat();

            // 将配对错误码转换为SDK错误码
            if (pairStat != null){
                int error = pairStat.error;
                int myErr = 0;
                // For example, error 2 becomes -10, error 16 becomes -9, and any unlisted value
                // becomes -1. When no stat is available, the incoming errNo is kept.
                switch (error){
                    case 1:
                    case 3:
                    case 16:{
                        myErr = -9;
                        break;
                    }
                    case 2:{
                        myErr = -10;
                        break;
                    }
                    case 4:{
                        myErr = -1;
                        break;
                    }
                    case 5:{
                        myErr = -11;
                        break;
                    }
                    default:
                        myErr = -1;
                        break;
                }
                
                errNo = myErr;
            }

            // Pairing is stopped before the failure is published, and resources are cleaned only
            // after it.
            stopMatch();

            ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, errNo,
                    eventId);

            cleanResource();
        }
    }

    /**
     * 事件处理
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @param eventId
     */
    @Override
    public void procEvent(final int clibEvent, final int devHandle, final int errNo, long eventId){
        // Every case passes on the dispatcher's eventId, so the pump's history rejects a repeat of
        // the same id.
        switch (clibEvent){

            // 1209 and 1272 are forwarded unchanged.
            case 1209:
            {
                ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, errNo,
                        eventId);
                break;
            }
            case 1213: // 发布后清理资源
            {
                ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, errNo,
                        eventId);

                this.cleanResource();
                break;
            }
            case 1211:{ // 配对进度
                doPairStat(clibEvent, devHandle, errNo, eventId);
                break;
            }
            case 1257:
            case 1258:
            case 1259: // 配对失败
            {
                doPairFail(clibEvent, devHandle, errNo, eventId);
                break;
            }
            case 1272:
            {
                ClibEventPump.getInstance().pumpMsg(clibEvent, devHandle, errNo,
                        eventId);
                break;
            }

            default:
                break;
        }
    }

    /**
     * ctlId becomes rcId, the remote id passed to every start and stop pairing call.
     */
    public EhAirplugPairProc(String name, int devHandle, byte ctlId) {
        super(name, devHandle);

        this.rcId = ctlId;
    }
}
