/*
 * Shows a caller's round trip through MessageWrapper. It fills every Globals field, prints the
 * request that create builds from them, then prints the result of unwrapping a sample response.
 * The order matters: create reads the static Globals when it is called, so they must be set first.
 */
package com.pridalor.nm;

import com.pridalor.nm.helper.Globals;
import com.pridalor.nm.model.message.MessageWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The example: a caller's use of MessageWrapper, run under Robolectric by the README's command.
@RunWith(RobolectricTestRunner.class)
public class MessageWrapperExample {
    @Test
    public void run() throws Exception {
        Globals.userId = "user-42";
        Globals.userSignature = "signature";
        Globals.sessionId = "session-7";
        Globals.deviceId = "device-1";
        Globals.bannerId = 2;
        Globals.brandingId = 5;
        Globals.extraAppKey = "ExtraKey";
        Globals.extraAppValue = "extra-value";
        // toString(2) pretty-prints the JSON with an indent of two spaces.
        System.out.println("Request: " + new MessageWrapper().create().toString(2));

        // The response nests its payload under pridaLorApi and then Response, so getResponseObj
        // prints just {"Status":"OK"}.
        JSONObject response = new JSONObject("{\"pridaLorApi\":{\"Response\":{\"Status\":\"OK\"}}}");
        System.out.println("Response: " + MessageWrapper.getResponseObj(response));
    }
}
