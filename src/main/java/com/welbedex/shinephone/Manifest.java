/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a constant.
 */
package com.welbedex.shinephone;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.welbedex.zhongchesc.permission.JPUSH_MESSAGE";
  }
}
