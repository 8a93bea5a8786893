package com.gfk.s2s.bitmovinplayer;

/**
 * Automatic build config class
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.gfk.s2s.bitmovinplayer";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String BITMOVIN_VERSION = "1.18.2";
  // Field from default config.
  public static final int VERSION_CODE = 1;
  // Field from default config.
  public static final String VERSION_NAME = "1.18.2";
}
