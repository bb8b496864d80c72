/*
 * Checks where the splash sends the user for each mix of the config's Update mode, the country and
 * whether a VPN is connected. It also checks that a failed config or no network ends in the
 * no-internet dialog. route sets all three inputs, starts the splash, lets it run and returns the
 * class name of the screen it opened, or null.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvaria.applive.Activities_toolsgadget.Splash_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashTest extends AppTest {
    private static final String APP = "com.renvaria.applive.";

    private String route(String update, String countryIso, boolean vpn) {
        ControlePanel_toolsgadget.Update = update;
        Context context = RuntimeEnvironment.getApplication();
        country(countryIso, false);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports the VPN network as connected or disconnected, and the network is
        // marked available either way.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                vpn ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, vpn ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        Splash_toolsgadget splash = start(Splash_toolsgadget.class);
        // The splash's choice must be made within 1100 ms of idling.
        idle(1100);
        return next(splash);
    }

    @Test
    public void sampleConfigOpensOnboarding() {
        // With VPN off and country us, the Update value false leads to onboarding.
        assertEquals(APP + "MyAdapters_toolsgadget.f1ActivityOnboard", route("false", "us", false));
    }

    @Test
    public void listedCountryGetsTheBlacklistScreen() {
        // Country ma wins over all three of these modes, update true included.
        for (String update : new String[] {"false", "true", "VpnFalse"}) {
            assertEquals(update, APP + "Activities_toolsgadget.Moroccan_activity_toolsgadget", route(update, "ma", false));
        }
    }

    @Test
    public void updateAndVpnModes() {
        assertEquals(APP + "Activities_toolsgadget.UpdateApp_toolsgadget", route("true", "us", false));
        // Under VpnTrue a connected VPN wins even over ma. Without a VPN, us goes to the main
        // screen rather than onboarding, and ma to the blacklist screen. VpnFalse ignores a
        // connected VPN.
        assertEquals(APP + "Activities_toolsgadget.VpnDetect_toolsgadget", route("VpnTrue", "us", true));
        assertEquals(APP + "Activities_toolsgadget.VpnDetect_toolsgadget", route("VpnTrue", "ma", true));
        assertEquals(APP + "Activities_toolsgadget.MainActivity_toolsgadget", route("VpnTrue", "us", false));
        assertEquals(APP + "Activities_toolsgadget.Moroccan_activity_toolsgadget", route("VpnTrue", "ma", false));
        assertEquals(APP + "Activities_toolsgadget.MainActivity_toolsgadget", route("VpnFalse", "fr", true));
    }

    @Test
    public void usaModeSendsOthersToTheUpdateScreen() {
        // In usa mode only us reaches the main screen. Other countries get the update screen, and
        // ma still gets the blacklist screen.
        assertEquals(APP + "Activities_toolsgadget.MainActivity_toolsgadget", route("usa", "us", false));
        assertEquals(APP + "Activities_toolsgadget.UpdateApp_toolsgadget", route("usa", "fr", false));
        assertEquals(APP + "Activities_toolsgadget.Moroccan_activity_toolsgadget", route("usa", "ma", false));
        // No intent may remain queued after the three routes, so each splash run started just one
        // screen.
        assertNull("one screen only", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failedConfigShowsTheNoInternetDialog() {
        // Setting isJsonDone to 2 must leave the splash without a next screen and with the dialog
        // showing.
        ControlePanel_toolsgadget.isJsonDone = 2;
        assertNull(route("false", "us", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsTheNoInternetDialogAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both Wi-Fi and mobile network info cleared, the dialog must show as soon as the
        // splash starts, with no idling.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        start(Splash_toolsgadget.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
