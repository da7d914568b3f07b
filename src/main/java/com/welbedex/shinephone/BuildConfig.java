package com.welbedex.shinephone;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welbedex.zhongchesc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String MESSAGE = "I am the base apk";
  public static final String PLATFORM = "all";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
