package no.zentevik.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "no.zentevik.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1000150;
  public static final String VERSION_NAME = "1.0.15";
  public static final boolean ENABLE_CRASHLITYCS = false;
  public static final boolean DEBUG_BUILD = false;
}
