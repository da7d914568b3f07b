/*
 * Holds the rules that let the dispatcher intercept events before normal delivery. Rules are keyed
 * by action, so there is at most one rule per action value. Each rule collects the device handles
 * and event ranges from every addRule call with that action. filtEvent picks the first rule, in
 * creation order, whose handles and ranges both match, and asks it to act. A BLOCK rule swallows
 * the event; a RELAY rule hands it to its registered processors with fresh ids from the
 * dispatcher; true means consumed.
 */
package com.selrator.wukit.kits.clibevent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 用于事件处理过滤
 */
public class ClibEventFilter {

    /**
     * These action codes are also the keys findRule uses. Any other value still creates a rule,
     * but its filt always returns false.
     */
    public final static int ACT_BLOCK = 0; // 丢弃
    public final static int ACT_RELAY = 1; // 抄送

    /**
     * 过滤规则对象
     * 1. 句柄集合 -- handles
     * 2. 发生的范围 -- eventRanges
     * 3. 过滤动作 -- filtAction
     * 4. 抄送动作处理器（一个规则对应多个处理器，但同一个处理器一条规则只注册一次） -- processors
     */
    public class FiltRule{
        /**
         * Handles and ranges are matched independently, so a rule hits on any stored handle
         * combined with any stored range.
         */
        ArrayList<Integer> handles = new ArrayList<Integer>();
        ArrayList<ClibEventRange> eventRanges = new ArrayList<ClibEventRange>();
        int filtAction;
        /**
         * Null until the first registerProcessor call, which is why every reader checks for null.
         */
        ArrayList<ClibEventApi> processors; // 可有可无


        public FiltRule(int filt_action) {
            this.filtAction = filt_action;
        }

        /**
         * Nulls the lists, so a cleared rule must already be out of the rules list. Calling isHit
         * or addHandle on it afterwards would throw.
         */
        public void clear(){
            handles.clear();
            handles = null;
            eventRanges.clear();
            eventRanges = null;
            if (processors != null) {
                processors.clear();
            }
            processors = null;
        }

        /**
         * 判断是否是同一规则
         * @param rule
         * @return
         */
        public boolean isSameRule(FiltRule rule){
            // Equality is by action only, the same key findRule uses.
            return this.filtAction == rule.filtAction;
        }

        public int getAction(){
            return this.filtAction;
        }

        /**
         * 解除事件处理器
         * @param processor
         */
        public void unRegisterProcessor(ClibEventApi processor){
            if (processors != null) {
                Iterator<ClibEventApi> it = processors.iterator();
                while (it.hasNext()){
                    ClibEventApi proc = it.next();
                    // Removal compares by reference, whereas findProcessor uses isSame, so an
                    // equivalent but different object is not removed here. The break stops
                    // iteration right after the list changes.
                    if (proc == processor){
                        processors.remove(proc);
                        break;
                    }
                }
            }
        }

        /**
         * 注册事件处理器
         * @param processor
         */
        public void registerProcessor(ClibEventApi processor){
            if (processors == null){
                processors = new ArrayList<ClibEventApi>();
            }

            // Keeps each processor at most once per rule, as judged by isSame.
            if (!findProcessor(processor)){
                processors.add(processor);
            }
        }

        /**
         * 判断处理人队列是否为空
         * @return
         */
        public boolean isProcessorEmpty(){
            return processors == null || processors.size() == 0;
        }

        /**
         * 判断处理人是否已经存在
         * @param processor
         * @return
         */
        public boolean findProcessor(ClibEventApi processor){
            if (processors != null && processors.size() != 0){
                Iterator<ClibEventApi> it = processors.iterator();

                while (it.hasNext()){
                    ClibEventApi proc = it.next();
                    if (proc.isSame(processor)){
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * 判断事件是否发生在此过滤规则的范围之中
         * @param clibEvent
         * @param devHandle
         * @return
         */
        public boolean isHit(final int clibEvent, final int devHandle){
            boolean hitRange = false;

            for (ClibEventRange range : eventRanges){
                if (range.isInRange(clibEvent)){
                    hitRange = true;
                    break;
                }
            }

            // Both tests must pass. With handles {5, 7} and range (1200,1300), event 1250 from
            // handle 7 hits, but the same event from handle 9 does not.
            boolean hitDev = findHandle(devHandle);

            return hitDev && hitRange;
        }

        /**
         * 方面抽取匹配Hit操作
         * @param dev_handle
         * @return
         */
        public boolean findHandle(int dev_handle){
            for (Integer handle : handles){
                // Unboxes the stored Integer, so the comparison is by value.
                if (dev_handle == handle){
                    return true;
                }
            }

            return false;
        }

        public void addHandle(int dev_handle){
            if (!this.findHandle(dev_handle)) {
                handles.add(dev_handle);
            }
        }

        /**
         * 添加处理范围
         * @param event_min
         * @param event_max
         */
        public void addRange(int event_min, int event_max){
            // Exact duplicates are skipped; overlapping ranges are kept side by side.
            for (ClibEventRange range : eventRanges){
                if (range.isSameRange(event_min, event_max)){
                    return;
                }
            }

            ClibEventRange eveRange = new ClibEventRange(event_min, event_max);
            eventRanges.add(eveRange);
        }


        /**
         * 过滤方法
         * @param clibEvent
         * @param devHandle
         * @param errNo
         * @return
         */
        public boolean filt(final int clibEvent, final int devHandle, final int errNo){
            boolean flag = false;

            // true means consumed. BLOCK always consumes; RELAY consumes only when it has
            // processors, otherwise the event falls through to normal dispatch.
            switch (filtAction){
                case ACT_BLOCK:{
                    flag = true;
                    break;
                }
                case ACT_RELAY:{
                    flag = doRelay(clibEvent, devHandle, errNo);
                    break;
                }
                default:{
                    flag = false;
                    break;
                }
            }

            return flag;
        }

        /**
         * 抄送
         * @param clibEvent
         * @param devHandle
         * @param errNo
         * @return
         */
        private boolean doRelay(final int clibEvent, final int devHandle, final int errNo){

            if (processors == null || processors.size() == 0){
                return false;
            }else{
                // The copy lets a processor unregister itself during procEvent. Each processor
                // gets its own new id, unlike normal dispatch, where all processors share one.
                for (ClibEventApi proc : new ArrayList<ClibEventApi>(processors)){
                    long eventId = ClibEventDispachter.getInstance().generateEventId();
                    proc.procEvent(clibEvent, devHandle, errNo, eventId);
                }

                return true;
            }
        }
    }


    /**
     * At most one rule per action value, kept in creation order; that order decides precedence in
     * getRule.
     */
    private ArrayList<FiltRule> rules = new ArrayList<FiltRule>();

    /**
     * 添加一条过滤规则
     * @param filtAction
     * @param devHandle
     * @param event_min
     * @param event_max
     */
    public void addRule(final int filtAction, final int devHandle, int event_min, int event_max){
        basicAdd(filtAction, devHandle, event_min, event_max);
    }

    /**
     * 根据处理器添加信息
     * @param filtAction
     * @param devHandle
     * @param event_min
     * @param event_max
     * @param processor
     */
    public void addRule(final int filtAction, final int devHandle, int event_min, int event_max, ClibEventApi processor){
        FiltRule rule = basicAdd(filtAction, devHandle, event_min, event_max);
        // The processor joins the shared rule for this action, which basicAdd returns whether it
        // was just created or already existed.
        rule.registerProcessor(processor);
    }

    /**
     * 移除指定过滤动作对应的整条规则
     * @param filtAction 确定一条规则
     */
    public void removeRule(int filtAction){
        FiltRule findRule = findRule(filtAction);

        if (findRule != null){
            rules.remove(findRule);
            findRule.clear();
        }
    }

    /**
     * 根据指定的处理者来删除指定规则下的处理者，处理者为空时删除这条规则
     * @param filtAction
     * @param processor
     */
    public void removeRule(int filtAction, ClibEventApi processor){
        FiltRule findRule = findRule(filtAction);

        if (findRule != null){
            findRule.unRegisterProcessor(processor);

            // A rule left with no processors is removed. This includes a BLOCK rule that never had
            // any, so removeRule(ACT_BLOCK, p) drops the whole block rule.
            if (findRule.isProcessorEmpty()){
                rules.remove(findRule);
                findRule.clear();
            }
        }
    }

    /**
     * 外部接口：过滤c-lib事件
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @return
     */
    public boolean filtEvent(final int clibEvent, final int devHandle, final int errNo){
        boolean filtered = false;
        // No hit means not filtered, so the dispatcher delivers the event normally.
        FiltRule hitRule = getRule(clibEvent, devHandle);
        if (hitRule == null){
            filtered = false;
        }else{
            filtered = hitRule.filt(clibEvent, devHandle, errNo);
        }
        return filtered;
    }

    /**
     * 清空规则
     */
    public void clear(){
        for (FiltRule filtRule : rules){
            filtRule.clear();
        }
        rules.clear();
    }

    /**
     * 判断该模块是否不再需要
     * @return
     */
    public boolean isEmpty(){
        return rules == null || rules.size() == 0;
    }


// 内部方法

    /**
     * 添加过滤规则
     *
     * @param filtAction 过滤动作
     * @param devHandle  设备句柄
     * @param event_min  发生事件的开始范围
     * @param event_max  发生事件的结束范围
     * @return
     */
    private FiltRule basicAdd(int filtAction, int devHandle, int event_min, int event_max) {
        // 查找规则
        FiltRule findRule = findRule(filtAction);
        if (findRule == null) {
            findRule = new FiltRule(filtAction);
            rules.add(findRule);
        }

        // Handle and range are merged into the existing rule. After addRule(ACT_RELAY, 5, 1200,
        // 1300) and addRule(ACT_RELAY, 7, 700, 800), event 750 from handle 5 also hits the relay
        // rule.
        findRule.addHandle(devHandle);
        findRule.addRange(event_min, event_max);

        return findRule;
    }

    /**
     * 查找过滤规则
     *
     * @param filtAction
     * @return
     */
    private FiltRule findRule(int filtAction) {
        FiltRule findRule = null;

        for (FiltRule rule : rules) {
            if (rule.getAction() == filtAction) {
                findRule = rule;
                break;
            }
        }

        return findRule;
    }

    /**
     * 找到事件命中的规则
     * @param clibEvent
     * @param devHandle
     * @return
     */
    private FiltRule getRule(final int clibEvent, final int devHandle){
        FiltRule findRule = null;

        // The first hit wins. If the BLOCK rule was created first, it takes precedence over RELAY
        // wherever both match.
        for (FiltRule iterRule : rules){
            if (iterRule.isHit(clibEvent, devHandle)){
                findRule = iterRule;
                break;
            }
        }

        return findRule;
    }
}
