package com.cyrerio.smtownnow.androidapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrerio.smtownnow.androidapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 109000;
  public static final String VERSION_NAME = "1.0.9";
  // Fields from the variant
  public static final boolean Beta = false;
}
