/*
 * Fixed values for this build, all static final primitives or string literals. Java inlines such
 * constants into each class that reads them, so changing one means recompiling those readers.
 */
package app.im2;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "yunshang";

  public static final int VERSION_CODE = 1160;

  public static final String VERSION_NAME = "1.1.6";

  public static final String THEME_COLOR = "#6236FF";

  public static final String CONFIG_TOKEN_A = "YOUR_CONFIG_TOKEN_A";

  public static final String CONFIG_TOKEN_B = "YOUR_CONFIG_TOKEN_B";
}
