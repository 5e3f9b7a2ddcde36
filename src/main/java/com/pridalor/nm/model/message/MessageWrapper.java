/*
 * Builds the JSON envelope that describes the app, the user and the device from shared Globals
 * values, Lib lookups and Build fields, and unwraps the Response object from replies. create is
 * the public entry and hands createWithOptions no feature list.
 */
package com.pridalor.nm.model.message;

import android.os.Build;

import com.pridalor.nm.BuildConfig;
import com.pridalor.nm.helper.Globals;
import com.pridalor.nm.libs.Lib;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageWrapper {
    public JSONObject create() {
        return createWithOptions(null);
    }

    /**
     * Each section is built in its own object and attached to result only at the end.
     * SupportedFeatures is added only when a list is passed, and an empty list gives an empty
     * array.
     */
    JSONObject createWithOptions(List<String> supportedFeatures) {
        JSONObject result = new JSONObject();
        try {
            JSONObject app = new JSONObject();
            app.put("Type", "DISTRIBUTOR");
            app.put("Version", Globals.appVersion);
            app.put("Package", BuildConfig.APPLICATION_ID);
            // The extra entry is added only when both key and value are set, and the key is first
            // passed through Lib.getString.
            if (Globals.extraAppKey != null && Globals.extraAppValue != null) {
                app.put(Lib.getString(Globals.extraAppKey), Globals.extraAppValue);
            }
            JSONObject user = new JSONObject();
            user.put("Id", Globals.userId);
            user.put("Signature", Globals.userSignature);
            user.put("SessionId", Globals.sessionId);
            // Language and Country are left out, not written as blank, when the lookup is null or
            // empty.
            if (Lib.getLanguage() != null && !Lib.getLanguage().isEmpty()) {
                user.put("Language", Lib.getLanguage());
            }
            if (Lib.getCountry() != null && !Lib.getCountry().isEmpty()) {
                user.put("Country", Lib.getCountry());
            }
            JSONObject device = new JSONObject();
            device.put("Type", "Android");
            device.put("Model", Build.MANUFACTURER + " " + Build.MODEL);
            device.put("OSVersion", Build.VERSION.RELEASE);
            device.put("Id", Globals.deviceId);
            device.put("AppBannerRevisionNumber", Globals.bannerId);
            device.put("AppBrandingRevisionNumber", Globals.brandingId);
            result.put("App", app);
            result.put("User", user);
            result.put("Device", device);
            if (supportedFeatures != null) {
                result.put("SupportedFeatures", new JSONArray(supportedFeatures));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Falls back to the given object when the response envelope is missing.
    public static JSONObject getResponseObj(JSONObject message) {
        try {
            return message.getJSONObject("pridaLorApi").getJSONObject("Response");
        } catch (JSONException e) {
            return message;
        }
    }
}
