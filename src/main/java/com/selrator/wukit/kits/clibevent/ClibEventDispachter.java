/*
 * Central fan-out point for events coming up from the CLib layer. dispatchEvent first offers each
 * event to the optional ClibEventFilter, whose rules can drop it or relay it only to chosen
 * processors. Only events the filter does not consume get a fresh id and go to every registered
 * ClibEventApi that cares about the number. The single instance owns the id counter, which the
 * filter's relay path also draws from. The filter object is created on the first rule and
 * discarded once its last rule goes.
 */
package com.selrator.wukit.kits.clibevent;

import java.util.ArrayList;

/**
 * c-lib层事件事件分发器
 * 属性说明
 * 1.eventId -- 每发生一个事件就产生一个消息ID
 * 2.eventFilter -- 事件过滤规则
 * 3.procs -- C-lib事件处理器
 *
 */
public class ClibEventDispachter {
    // 属性
    private static ClibEventDispachter _instance = null;
    private ClibEventFilter eventFilter;
    private ArrayList<ClibEventApi> procs = new ArrayList<ClibEventApi>();
    /**
     * Increasing counter shared by normal dispatch and filter relays; ids start at 1 because it is
     * incremented before use.
     */
    private long eventId = 0;


    /**
     * 因为只有一个实例，所以采用单件设计模式，要注意getInstance的线程安全
     * @return 返回C-Lib事件分发实例
     */
    public static ClibEventDispachter getInstance(){
        // Created on first call with no locking; the first caller creates the instance.
        if (_instance == null){
            _instance = new ClibEventDispachter();
        }

        return _instance;
    }

    private ClibEventDispachter() {
    }

    /**
     * 产生消息ID
     */
    public long generateEventId(){
        eventId += 1;
        return eventId;
    }


// 用做事件转发的方法

    /**
     * 添加一条过滤规则
     * @param filtAction ClibEventFilter.ACT_BLOCK 或者其他过滤类型
     * @param devHandle 设备句柄
     * @param minEvent
     * @param maxEvent
     */
    public void addFiltRule(final int filtAction, final int devHandle, final int minEvent, final int maxEvent){
        if (eventFilter == null) {
            eventFilter = new ClibEventFilter();
        }

        eventFilter.addRule(filtAction, devHandle, minEvent, maxEvent);
    }

    /**
     * 类重载的另一个方法：添加特定处理人规则
     * @param filtAction
     * @param devHandle
     * @param minEvent
     * @param maxEvent
     * @param processor
     */
    public void addFiltRule(final int filtAction, final int devHandle, final int minEvent, final int maxEvent, final ClibEventApi processor){
        if (eventFilter == null){
            eventFilter = new ClibEventFilter();
        }

        try {
            // Locking the filter object itself serializes rule changes made through this overload
            // and through removeRule.
            synchronized(eventFilter) {
                eventFilter.addRule(filtAction, devHandle, minEvent, maxEvent, processor);
            }
        }catch (NullPointerException e){

        }
    }

    /**
     * 移除指定处理人的某一条过滤规则
     * @param filtAction
     * @param processor
     */
    public void removeRule(final int filtAction, final ClibEventApi processor){
        try {
            synchronized (eventFilter) {
                if (eventFilter != null) {
                    eventFilter.removeRule(filtAction, processor);

                    // When the last rule goes, the whole filter is dropped so dispatchEvent skips
                    // filtering again. With no filter at all, the call has no effect.
                    if (eventFilter.isEmpty()) {
                        clearFiltRule();
                    }
                }
            }
        }catch (NullPointerException e){

        }
    }

    /**
     * 移除过滤规则
     */
    public void clearFiltRule(){

        if (this.eventFilter != null) {
            this.eventFilter.clear();
            this.eventFilter = null;
        }
    }

    /**
     * c-lib事件分发
     * @param clibEvent
     * @param devHandle
     * @param errNo
     */
    public void dispatchEvent(final int clibEvent, final int devHandle, final int errNo){

        // filtEvent returns true when a rule consumed the event, either blocked or relayed to its
        // own processors. Ordinary processors then never see it.
        if (eventFilter == null || !eventFilter.filtEvent(clibEvent, devHandle, errNo)) {
            // All caring processors receive the same id, so if several of them pump this event,
            // ClibEventPump posts it only once.
            long eventID = generateEventId();

            // Iterates a copy so a processor may add or remove processors from inside procEvent.
            for (ClibEventApi proc : new ArrayList<ClibEventApi>(procs)) {
                if (proc.isCareEvent(clibEvent)) {
                    proc.procEvent(clibEvent, devHandle, errNo, eventID);
                }
            }
        }
    }


// 增删改查指定的事件处理者

    /**
     * 添加一个事件处理器
     * @param proc
     */
    public void addEvenProc(ClibEventApi proc){
        // Duplicates are decided by isSame, so re-adding an equivalent processor does nothing.
        ClibEventApi findProc = findEventProc(proc);
        if (findProc == null){
            procs.add(proc);
        }
    }

    /**
     * 移除一个事件处理器（类似于添加）
     * @param proc
     */
    public void removeEventProc(ClibEventApi proc){
        ClibEventApi findProc = findEventProc(proc);
        if (findProc != null){
            procs.remove(findProc);
            // quitEventProc is called on the stored instance, which may be a different object from
            // the argument when isSame matched it.
            findProc.quitEventProc();
        }
    }

    /**
     * 根据名字查找处理者
     * @param procName
     * @return
     */
    public ClibEventApi findEventProc(String procName){
        for (ClibEventApi proc : procs){
            if (proc.getProcName().equals(procName)){
                return proc;
            }
        }

        return null;
    }

    /**
     * 根据比较查找处理者
     * @param proc
     * @return
     */
    public ClibEventApi findEventProc(ClibEventApi proc){
        for (ClibEventApi iterProc : procs){
            if (iterProc.isSame(proc)){
                return iterProc;
            }
        }

        return null;
    }

    /**
     * 根据名字移除处理者
     * @param procName
     */
    public void removeEventProc(String procName){
        for (ClibEventApi proc : procs){
            if (proc.getProcName().equals(procName)){
                proc.quitEventProc();
                // The break is required, because continuing to iterate a list that was just
                // modified would fail on the next step. Only the first processor with this name is
                // removed.
                procs.remove(proc);
                break;
            }
        }
    }

    /**
     * 移除所有处理者
     */
    public void removeAll(){
        for (ClibEventApi proc : procs){
            proc.quitEventProc();
        }
        procs.clear();
    }
}
