package com.cn.talrovo.chinafree.wxz;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cn.talrovo.chinafree.wxz";
  public static final String BUILD_TYPE = "release";
  public static final String NODE_SERVICE_BASE_URL = "https://node-service.example:8925/";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.0.7";
}
