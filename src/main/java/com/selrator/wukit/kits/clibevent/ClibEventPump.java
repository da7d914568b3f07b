/*
 * Turns CLib events into SDK events on the thread that owns the Handler. pumpMsg drops any event
 * id it has already seen, records new ids in a bounded history and posts the event as a Message.
 * The Handler callback then runs eventMap over the registered mappers and passes any supported
 * result to SdkEventDispatcher. After stop nulls the Handler, pumpMsg does nothing.
 */
package com.selrator.wukit.kits.clibevent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * c-lib层到sdk的事件转换，发布到消息队列
 */
public class ClibEventPump {

    /**
     * 历史队列中最多保存的事件数
     */
    private static final int MAX_HISTORY_STORED = 100;

    // property
    private static ClibEventPump _instance = null;
    private ArrayList<BaseEventMapper> mappers = new ArrayList<BaseEventMapper>();
    /**
     * Most recent event ids, oldest first, capped at MAX_HISTORY_STORED.
     */
    private LinkedList<Long> eventHistory = new LinkedList<Long>();

    /**
     * 消息处理器
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A Handler built from a Callback binds to the Looper of the thread that constructed
            // the singleton, so mapping and SDK dispatch run there. Messages with any other what
            // value are ignored.
            int what = msg.what;
            if (what == 5588){
                Bundle b = msg.getData();
                int clibEvent = b.getInt("event");
                int devHandle = b.getInt("obj_handle");
                int errNo = b.getInt("err_no");

                // Unsupported events (-1) are dropped without notice.
                int sdkEvent = eventMap(clibEvent, devHandle, errNo);
                if (sdkEvent != BaseEventMapper.NOT_SUPPORT){
                    SdkEventDispatcher.getInstance().dispatchEvent(sdkEvent,
                            devHandle, errNo);
                }
            }
            return false;
        }
    });

    /**
     * 单例方法
     * @return
     */
    public static ClibEventPump getInstance(){
        if (_instance == null){
            _instance = new ClibEventPump();
        }

        return _instance;
    }


// 事件驱动消息发布系统接口

    /**
     * 在历史队列中查询事件
     * @param eventId
     * @return
     */
    public boolean findEventInHistory(long eventId){
        boolean find = false;
        try {
            synchronized (eventHistory) {
                for (Long hid : eventHistory) {
                    // The Long is unboxed, so ids are compared by value.
                    if (hid == eventId) {
                        find = true;
                        break;
                    }
                }
            }
        }catch (NullPointerException e){

        }

        return find;
    }

    /**
     * 将事件添加到历史队列中
     * @param eventId
     */
    public void addToEventHistory(long eventId){
        try {
            synchronized (eventHistory) {
                // Re-checks inside the lock. The nested synchronized block in findEventInHistory
                // re-enters the same monitor.
                if (!findEventInHistory(eventId)) {
                    eventHistory.add(eventId);

                    // Keeps at most 100 ids: the 101st distinct id evicts the oldest, so an id
                    // older than the last 100 would be posted again.
                    if (eventHistory.size() > MAX_HISTORY_STORED) {
                        eventHistory.removeFirst();
                    }
                }
            }
        }catch (NullPointerException e){

        }
    }

    /**
     * 发布c-lib层的事件到消息队列，在此之前为了避免重复处理事件
     * 需要将事件的拥有者ID放到历史队列中，如果已经存在，则说明已经处理过了
     * 不需要再处理，放入历史队列的过程已经线程安全化
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @param eventId
     */
    public void pumpMsg(final int clibEvent, final int devHandle, final int errNo, long eventId){
        if (handler != null){
            // The same id arriving twice, for example from several processors of one dispatch, is
            // posted only once.
            boolean findInHistory = findEventInHistory(eventId);

            if (!findInHistory) {
                addToEventHistory(eventId);

                Message msg = handler.obtainMessage();
                msg.what = 5588;
                Bundle b = new Bundle();
                b.putInt("event", clibEvent);
                b.putInt("obj_handle", devHandle);
                b.putInt("err_no", errNo);

                msg.setData(b);

                handler.sendMessage(msg);
            }
        }
    }


// 映射器的增删

    public void addEventMapper(BaseEventMapper mapper){
        mappers.add(mapper);
    }

    public void removeEventMapper(BaseEventMapper mapper){
        mappers.remove(mapper);
    }

    public void removeAll(){
        mappers.clear();
    }

    public void stop(){
        handler = null;
    }

// 映射C-Lib事件成为SDK事件

    public int eventMap(int clibEvent, int devHandle, int errNo){
        int sdkEvent = BaseEventMapper.NOT_SUPPORT;

        // The first mapper returning something other than NOT_SUPPORT wins, so the order of
        // addEventMapper calls sets precedence where ranges overlap. With no mappers the result is
        // -1.
        for (BaseEventMapper mapper : mappers){
            sdkEvent = mapper.mapEvent(clibEvent);

            if (sdkEvent != BaseEventMapper.NOT_SUPPORT){
                break;
            }
        }

        return sdkEvent;
    }

}
