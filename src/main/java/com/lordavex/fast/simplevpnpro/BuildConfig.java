package com.lordavex.fast.simplevpnpro;

public final class BuildConfig {
    public static final String AD_APP_KEY = "<ADMOB_APP_ID>";
    public static final String AD_AUTOSTART_KEY = "<ADMOB_AUTOSTART_UNIT_ID>";
    public static final String AD_BANNER_KEY = "<ADMOB_BANNER_UNIT_ID>";
    public static final String AD_CONNECT_INTERSITIAL_KEY = "<ADMOB_CONNECT_INTERSTITIAL_UNIT_ID>";
    public static final String AD_DISCONNECT_INTERSITIAL_KEY = "<ADMOB_DISCONNECT_INTERSTITIAL_UNIT_ID>";
    public static final String AD_NATIVE_KEY = "<ADMOB_NATIVE_UNIT_ID>";
    public static final String AD_PAGE_INTERSITIAL_KEY = "<ADMOB_PAGE_INTERSTITIAL_UNIT_ID>";
    public static final String AD_REWARDED_KEY = "<ADMOB_REWARDED_UNIT_ID>";
    public static final String AD_START_INTERSITIAL_KEY = "<ADMOB_START_INTERSTITIAL_UNIT_ID>";
    public static final String APPLICATION_ID = "com.tops.super.fast.free.vpn";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 137;
    public static final String VERSION_NAME = "1.8.31";
}
