package login;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.welvidor.ivp.login";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "yunshang";

  public static final String APP_KEY = "YOUR_APP_KEY";

  public static final String APP_SECRET = "YOUR_APP_SECRET";

  public static final Boolean ENABLED = true;

  public static final boolean WX_LOGIN_ENTRY = true;
}
