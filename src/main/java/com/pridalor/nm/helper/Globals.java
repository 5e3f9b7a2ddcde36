/*
 * Process-wide mutable static values that MessageWrapper reads when building a request, so callers
 * set them before calling create.
 */
package com.pridalor.nm.helper;

import com.pridalor.nm.BuildConfig;

public class Globals {
    public static String appVersion = BuildConfig.VERSION_NAME;
    public static String extraAppKey;
    public static String extraAppValue;
    public static String userId;
    public static String userSignature;
    public static String sessionId;
    public static String deviceId;
    public static int bannerId;
    public static int brandingId;
}
