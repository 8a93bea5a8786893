package at.orf.sport.fussball;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "at.orf.sport.fussball";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1612274;
  public static final String VERSION_NAME = "2.8.5";
}
