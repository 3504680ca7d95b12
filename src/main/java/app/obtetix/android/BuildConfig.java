package app.obtetix.android;

public final class BuildConfig {
  public static final String DEFAULT_SERVER = "https://server.example";
  public static final boolean ALLOW_LOCAL_HTTP = false;
  public static final boolean SECURE_SCREEN = true;
  public static final boolean APP_LOCK = true;
  public static final String VERSION_NAME = "2026.11.18-d40384a";
  public static final int VERSION_CODE = 917064;

  public static final String APPLICATION_ID = "app.obtetix.android";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
