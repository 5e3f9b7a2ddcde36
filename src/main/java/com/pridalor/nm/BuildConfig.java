package com.pridalor.nm;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sampleclient.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "sampleclient";
    public static final int VERSION_CODE = 5004782;
    public static final String VERSION_NAME = "7.2.25";
}
