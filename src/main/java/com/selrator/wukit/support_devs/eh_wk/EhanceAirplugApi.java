package com.selrator.wukit.support_devs.eh_wk;

import com.selrator.wukit.clibinterface.ClibEhAirplugInfo;
import com.selrator.wukit.clibinterface.ClibRcKeyLearningStat;
import com.selrator.wukit.clibinterface.ClibRcPairStat;
import com.selrator.wukit.support_devs.airctrl.AirplugApi;

/**
 * 增强型空调插座套件
 * 
 */
public interface EhanceAirplugApi extends AirplugApi {
	/**
	 * Returns the info object currently held, with no request to the device; it may be null.
	 */
	public ClibEhAirplugInfo ehacGetInfo();

	/**
	 * 设置空调的名字
	 * 
	 * @param newName
	 *            要修改的名字
	 * @return 结果代吗
	 */
	public int ehacChangeName(String newName);

	/**
	 * 配对流程第一步，空调进入配对状态
	 * 
	 * @param timeout
	 *            超时时间
	 * @return 结果代吗
	 */
	public int ehacStartPair(short rcId, int timeout);

	/**
	 * 打断配对流程第一步，空调进入配对状态，可用于主动告知空调，这次配对无效。
	 * 
	 * @param rcId
	 *            要停止进入配对状态的遥控器ID
	 * @return 结果代吗
	 */
	public int ehacStopPair(short rcId);

	/**
	 * 配对流程第二步，空调可以探测其他遥控器的发出的红外码
	 * 
	 * @param timeout
	 *            超时时间 ，可以为0，表示永远处于可以探测其他遥控器的状态。
	 * @param keyId
	 *            用于控制该遥控器的控制键。这个键是base_hd_key_t类型的，开关唯一有效的键。
	 * @return 结果代吗
	 */
	public int ehacPairNext(short rcId, short keyId, int timeout);

	/**
	 * 获取配对统计信息
	 * 
	 * @return 配对统计信息
	 */
	public ClibRcPairStat ehacGetPairStat();

	/**
	 * 获取配对后的，学习统计信息。这个时候遥控器处于对红外码其他按钮进行学习的状态，这个统计信息包括按钮学习的情况.
	 * 
	 * @return 配对后的，学习统计信息
	 */
	public ClibRcKeyLearningStat ehacGetKeyLearnStat();

	/**
	 * 用遥控器的某个按键去进行控制
	 * 
	 * @param rcId
	 *            要控制的遥控器ID
	 * @param keyId
	 *            要控制的按键
	 * @return 结果代吗
	 */
	public int ehacCtrlKey(short rcId, short keyId);

	/**
	 * 同时把电视和机顶盒的电源遥控器进行开关
	 * 
	 * @param tvRcId
	 *            电视的电源遥控器
	 * @param stbRcId
	 *            机顶盒的电源遥控器
	 * @return
	 */
	public int ehacPowerBoth(short tvRcId, short stbRcId);

	/**
	 * 刷新24小时数据，空调会上报数据
	 * 
	 * @param type
	 *            24小时数据类型
	 * @return
	 */
	public int ehacRefresh24HourData(byte type);

	/**
	 * 开始按键学习，针对一个按键。这个调用后，需要外部去激励学习的过程，等待空调的回调.
	 * 
	 * @param rcId
	 *            遥控器ID
	 * @param keyId
	 *            按键ID，8的倍数表示学习整个遥控器，其数值见@ref base_rc_keyid_t
	 * @return 结果代吗
	 */
	public int ehacStartKeyLearning(short rcId, short keyId);

	/**
	 * 停止按键的学习，针对一个按键。这个调用后，可以外部调用，用于停止学习，进入学习这个概念里面。
	 * 
	 * @param rcId
	 *            遥控器ID
	 * @param keyId
	 *            按键ID，8的倍数表示学习整个遥控器，其数值见@ref base_rc_keyid_t
	 * @return 结果代吗
	 */
	public int ehacStopKeyLearning(short rcId, short keyId);

	/**
	 * 删除一个按键的学习信息。 这个操作后，需要外部去激励空调的回调
	 * 
	 * @param rcId
	 *            遥控器ID
	 * @param keyId
	 *            按键ID，8的倍数表示删除整个遥控器，其数值见@ref base_rc_keyid_t
	 * @return 结果代吗
	 */
	public int ehacDelKey(short rcId, short keyId);

	/**
	 * 修改一个按键的名字。 这个操作后，肯定空调会马上回调
	 * 
	 * @param rcId
	 *            遥控器ID
	 * @param keyId
	 *            按键ID，8的倍数表示删除整个遥控器，其数值见@ref base_rc_keyid_t
	 * @param name
	 *            新的名字
	 * @return 结果代吗
	 */
	public int ehacModKeyName(short rcId, short keyId, String name);
}
