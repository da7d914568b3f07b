/*
 * Empty class with no fields or methods; instances carry no data beyond their type.
 */
package com.welbedex.shinephone.bean.smarthome;

public class DelSwitchBean {
}
