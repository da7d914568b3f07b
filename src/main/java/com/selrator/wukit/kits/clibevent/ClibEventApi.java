package com.selrator.wukit.kits.clibevent;

/**
 * 事件处理代理接口
 */
public interface ClibEventApi {
    // 事件名字常量
    final static String USER_PROC_NAME = "user";
    /**
     * These names are the values getProcName returns. The dispatcher uses them to look up or
     * remove a processor by name.
     */
    final static String CONFIG_PROC_NAME = "smartConfig";
    final static String VIDEO_PROC_NAME = "video";
    final static String TRANS_PROC_NAME = "transparent";
    final static String AIRPLUG_MATCH_NAME = "airplugCodeMatch";
    final static String RC_CODE_PAIR_NAME = "rcCodePair";

    /**
     * 是否关注此事件
     * @param clibEvent
     * @return
     */
    boolean isCareEvent(final int clibEvent);

    /**
     * 事件过程
     * @param clibEvent
     * @param devHandle
     * @param errNo
     * @param eventId
     */
    void procEvent(final int clibEvent, final int devHandle, final int errNo, final long eventId);

    /**
     * 事件处理器名称
     * @return
     */
    String getProcName();

    /**
     * 移除处理器
     */
    void quitEventProc();

    /**
     * 是否是独立线程执行事件处理
     * @return
     */
    boolean isIndpThread();

    /**
     * 添加事件范围
     * @param min
     * @param max
     */
    void addEventRange(final int min, final int max);

    /**
     * 判断是否是同一实例
     * @param proc
     * @return
     */
    boolean isSame(final ClibEventApi proc);
}
