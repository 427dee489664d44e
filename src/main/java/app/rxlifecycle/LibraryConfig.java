/*
 * Build constants for the lifecycle support package. Each is a compile-time constant, so javac
 * inlines values such as DEBUG into the code that reads them.
 */
package app.rxlifecycle;

public final class LibraryConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.trello.rxlifecycle3.android";

  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_LEGACY = "com.trello.rxlifecycle3.android";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";
}
