package com.zensavo.cookeat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zensavo.optigrill";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "optigrillProdCdn";
  public static final int VERSION_CODE = 576;
  public static final String VERSION_NAME = "13.0.4-RC576";
  public static final long TIMESTAMP = 1578421180306L;
  // Fields from product flavor: optigrill
  public static final String FLAVOR_domain = "optigrill";
  // Fields from product flavor: cdn
  public static final String FLAVOR_cdn = "cdn";
  // Fields from product flavor: prod
  public static final String FLAVOR_environment = "prod";
}
