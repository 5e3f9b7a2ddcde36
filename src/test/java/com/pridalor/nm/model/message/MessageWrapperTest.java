/*
 * Checks how MessageWrapper builds its request and unwraps responses, under Robolectric so the
 * Android Build fields can be set. Setup clears the static extra-app fields and fixes the default
 * locale to de_AT. Teardown restores the locale. Each test then sets the Globals or Build values
 * it needs and inspects the JSON.
 */
package com.pridalor.nm.model.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.pridalor.nm.helper.Globals;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MessageWrapperTest {
    /**
     * Captured when JUnit constructs the instance, which happens before setUp changes the default
     * locale.
     */
    private final Locale saved = Locale.getDefault();

    @Before
    public void setUp() {
        // Globals are static and outlive each test, and extraAppFieldOnlyWhenBothValuesSet leaves
        // both fields set.
        Globals.extraAppKey = Globals.extraAppValue = null;
        // A fixed locale makes the expected Language "de" and Country "AT" hold on any machine.
        Locale.setDefault(new Locale("de", "AT"));
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void createBuildsEnvelopeFromGlobals() throws Exception {
        Globals.userId = "u1";
        Globals.userSignature = "sig";
        Globals.sessionId = "s1";
        Globals.deviceId = "d1";
        Globals.bannerId = 3;
        Globals.brandingId = 4;
        // The expected Model, "Acme Phone X", is the manufacturer and the model joined by one
        // space.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone X");

        JSONObject request = new MessageWrapper().create();

        JSONObject app = request.getJSONObject("App");
        assertEquals("DISTRIBUTOR", app.getString("Type"));
        assertEquals("7.2.25", app.getString("Version"));
        assertEquals("com.sampleclient.app", app.getString("Package"));
        JSONObject user = request.getJSONObject("User");
        assertEquals("u1", user.getString("Id"));
        assertEquals("sig", user.getString("Signature"));
        assertEquals("s1", user.getString("SessionId"));
        assertEquals("de", user.getString("Language"));
        assertEquals("AT", user.getString("Country"));
        JSONObject device = request.getJSONObject("Device");
        assertEquals("Android", device.getString("Type"));
        assertEquals("Acme Phone X", device.getString("Model"));
        assertEquals("d1", device.getString("Id"));
        assertEquals(3, device.getInt("AppBannerRevisionNumber"));
        assertEquals(4, device.getInt("AppBrandingRevisionNumber"));
        // Plain create adds no SupportedFeatures key at all, not even an empty array.
        assertFalse(request.has("SupportedFeatures"));
    }

    @Test
    public void getResponseObjUnwrapsEnvelopeOrFallsBack() throws Exception {
        JSONObject wrapped = new JSONObject("{\"pridaLorApi\":{\"Response\":{\"Status\":\"OK\"}}}");
        assertEquals("OK", MessageWrapper.getResponseObj(wrapped).getString("Status"));

        JSONObject bare = new JSONObject("{\"Status\":\"OK\"}");
        // assertSame shows that the fallback returns the very object passed in, not a copy.
        assertSame(bare, MessageWrapper.getResponseObj(bare));
    }

    @Test
    public void extraAppFieldOnlyWhenBothValuesSet() throws Exception {
        Globals.extraAppKey = "Key";
        // A key with a null value adds nothing to App.
        assertFalse(new MessageWrapper().create().getJSONObject("App").has("Key"));

        Globals.extraAppValue = "value";
        assertEquals("value", new MessageWrapper().create().getJSONObject("App").getString("Key"));
    }

    @Test
    public void languageAndCountryLeftOutWhenLocaleHasNone() throws Exception {
        // Locale.ROOT has an empty language and country, so both fields are omitted rather than
        // sent empty.
        Locale.setDefault(Locale.ROOT);
        JSONObject user = new MessageWrapper().create().getJSONObject("User");
        assertFalse(user.has("Language"));
        assertFalse(user.has("Country"));
    }

    @Test
    public void supportedFeaturesFromCreateWithOptions() throws Exception {
        JSONObject request = new MessageWrapper().createWithOptions(Arrays.asList("A", "B"));
        // The list order A, B is kept in the JSON array.
        assertEquals("[\"A\",\"B\"]", request.getJSONArray("SupportedFeatures").toString());
    }
}
