package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.natives.ivp.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunshang";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "9.5.8";
  public static final  int[] LEVELS = {0,1};
  public static final int[] DEFAULT_PAY_WAY = {1};
}
