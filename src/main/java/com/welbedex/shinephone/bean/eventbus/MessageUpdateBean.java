/*
 * Adds nothing to MessageEventBean, so it holds the same single extra bean and differs only by
 * type.
 */
package com.welbedex.shinephone.bean.eventbus;

public class MessageUpdateBean extends MessageEventBean {
}
