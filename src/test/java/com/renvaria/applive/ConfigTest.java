/*
 * Checks how the app downloads its config. Start-up fills the ControlePanel_toolsgadget statics
 * and sets isJsonDone to 1. A rerun of the Application's onCreate applies a fresh download,
 * including the OneSignal app id. A missing key, a mistyped value or a failed download ends with
 * isJsonDone set to 2.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class ConfigTest extends AppTest {

    @Test
    public void startDownloadsTheConfig() {
        // AppTest waits for a nonzero isJsonDone, and 1 is the success value.
        assertEquals(1, ControlePanel_toolsgadget.isJsonDone);
        assertEquals("admob", ControlePanel_toolsgadget.InterAdAc1);
        assertEquals("sample-onesignal-app", ControlePanel_toolsgadget.ONESIGNAL_APP_ID);
        assertTrue(ControlePanel_toolsgadget.unity_testMode);
    }

    @Test
    public void fetchedPushIdAndBannerPlacementAreApplied() throws Exception {
        // The fields are blanked and onCreate is rerun, so the asserted values can only come from
        // this new download and not from earlier state.
        ControlePanel_toolsgadget.ONESIGNAL_APP_ID = ControlePanel_toolsgadget.unity_Banner = "";
        ControlePanel_toolsgadget.isJsonDone = 0;
        ((ControlePanel_toolsgadget) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> ControlePanel_toolsgadget.isJsonDone != 0);
        // OneSignal's app id is checked through its private static field. get(null) reads it
        // because the field is static.
        Field appId = OneSignal.class.getDeclaredField("appId");
        appId.setAccessible(true);
        assertEquals("sample-onesignal-app", appId.get(null));
        assertEquals("Banner_Android", ControlePanel_toolsgadget.unity_Banner);
    }

    @Test
    public void missingOrMistypedKeyOrFailedDownloadGives2() throws Exception {
        String config = sample(CONFIG);
        try {
            // The three bad cases are a renamed key, a string where a boolean is expected, and
            // null, which makes serve delete the file so the download gets a 404.
            for (String bad : new String[] {
                    config.replace("\"CpaNtv\"", "\"Cpa\""),
                    config.replace("\"unity_testMode\": true", "\"unity_testMode\": \"yes\""),
                    null}) {
                serve(CONFIG, bad);
                ControlePanel_toolsgadget.isJsonDone = 0;
                ((ControlePanel_toolsgadget) RuntimeEnvironment.getApplication()).onCreate();
                waitFor(() -> ControlePanel_toolsgadget.isJsonDone != 0);
                assertEquals(2, ControlePanel_toolsgadget.isJsonDone);
            }
        } finally {
            // The sample config is restored even when an assertion fails, so later tests download
            // good data.
            serve(CONFIG, config);
        }
    }
}
