package com.cn.talrovo.chinafree;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cn.talrovo.chinafree.wxz";
  public static final String BUILD_TYPE = "debug";
  public static final String NODE_SERVICE_BASE_URL = "https://node.service.example:10000/";
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "1.0.4";
}
