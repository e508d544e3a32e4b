package tr.com.sytavex.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "tr.com.sytavex.common";

  public static final String BUILD_TYPE = "release";

  public static final String HARNESS_BASE_URL = "https://api.current.us/";
}
