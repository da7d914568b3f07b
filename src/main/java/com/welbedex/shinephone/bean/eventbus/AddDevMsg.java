/*
 * Empty class with no fields or methods, so an instance carries no data and only its type tells it
 * apart.
 */
package com.welbedex.shinephone.bean.eventbus;

public class AddDevMsg {

}
