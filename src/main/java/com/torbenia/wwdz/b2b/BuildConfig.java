package com.torbenia.wwdz.b2b;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torbenia.wwdz.b2b";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1720;
  public static final String VERSION_NAME = "1.7.2";
}
