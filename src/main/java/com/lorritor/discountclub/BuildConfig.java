package com.lorritor.discountclub;

public final class BuildConfig {

    public static final String APP_METRICA_API_KEY = "YOUR_APP_METRICA_API_KEY";
    public static final String APPLICATION_ID = "com.lorritor.discountclub";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gms";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.1.0";
}
