package com.selrator.clib;

/**
 * 视频在下载时的流量统计信息
 */
public class TrafficStat {
	/**
	 * 总共传送的字节数
	 */
    public long tx_bytes;

  /**
   * 总共接收的字节数
   */
    public long rx_bytes;

  /**
   * 总共发送的数据包个数
   */
    public int tx_pkts;

  /**
   * 总共收到的数据包个数
   */
    public int rx_pkts;
}
