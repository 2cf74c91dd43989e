package com.example.udaochengpeiche;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.udaochengpeiche";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.3.9";
}
