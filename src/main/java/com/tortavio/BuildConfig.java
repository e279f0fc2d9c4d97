package com.tortavio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fitherbalteam.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0(0)";
  public static final Boolean IS_ENABLED = false;
  public static final String URL = "http://backend.example/api/";
  public static final String tearmsAndConditions = "http://backend.example/Resources/PivacyPolicy/PRIVACY%20POLICY%20-%20Document.pdf";
}
