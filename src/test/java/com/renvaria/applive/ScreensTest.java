/*
 * Walks the app's main chain from onboarding through the main, second and third screens. Each
 * screen is expected to show a native ad from the network the config names. Its start button is
 * expected to show an interstitial before the next screen opens. Tests set static fields of
 * ControlePanel_toolsgadget and the country before starting a screen, since the screens read them
 * as they load. tapStart is the shared step: it clicks, checks the dialog, waits for the next
 * screen's intent and returns that screen's class name.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.renvaria.applive.Activities_toolsgadget.MainActivity_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.SecActivity_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.Splash_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.ThirdActivity_toolsgadget;
import com.renvaria.applive.MyAdapters_toolsgadget.f1ActivityOnboard;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.vallenor.adPromote.AppPromote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTest {

    /** Taps the screen's start button and returns the screen it opens once the ad is done. */
    private static String tapStart(Activity screen, int startId) {
        screen.findViewById(startId).performClick();
        // A dialog must already be up right after the click, before any interstitial or screen
        // change.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(2000);
        // peek leaves the intent queued, so next(screen) below can still read it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    @Test
    public void onboardingLeadsToMain() {
        f1ActivityOnboard onboard = start(f1ActivityOnboard.class);
        onboard.findViewById(R.id.onboardNext).performClick();
        // The onboarding button is expected to go straight to the main screen, with no ad step,
        // and to finish itself.
        assertEquals(MainActivity_toolsgadget.class.getName(), next(onboard));
        assertTrue(onboard.isFinishing());
    }

    @Test
    public void countryAndStoreFlagAreShown() {
        // The second argument of country decides what ggStore shows: true gives Yes and false
        // gives No. The country code is shown as its English name.
        country("ma", true);
        Activity main = start(MainActivity_toolsgadget.class);
        idle(0);
        assertEquals("Morocco", ((TextView) main.findViewById(R.id.location)).getText().toString());
        assertEquals("Yes", ((TextView) main.findViewById(R.id.ggStore)).getText().toString());
        country("fr", false);
        Activity sec = start(SecActivity_toolsgadget.class);
        idle(0);
        assertEquals("France", ((TextView) sec.findViewById(R.id.location)).getText().toString());
        assertEquals("No", ((TextView) sec.findViewById(R.id.ggStore)).getText().toString());
    }

    @Test
    public void mainShowsAdmobNativeThenInterstitialThenSec() {
        Activity main = start(MainActivity_toolsgadget.class);
        idle(0);
        assertTrue(texts(main.findViewById(R.id.nativeLayout)).contains("Sample AdMob ad 1"));
        assertEquals(SecActivity_toolsgadget.class.getName(), tapStart(main, R.id.Start));
        assertTrue(shown("Ads"));
    }

    @Test
    public void admobInterstitialIsMaxForAListedCountry() {
        // With ma, the main screen's interstitial must come from MAX, and the one the default path
        // shows must not appear.
        country("ma", false);
        Activity main = start(MainActivity_toolsgadget.class);
        assertEquals(SecActivity_toolsgadget.class.getName(), tapStart(main, R.id.Start));
        assertTrue(shown("MaxInterstitialAd"));
        assertFalse(shown("Ads"));
    }

    @Test
    public void secShowsFacebookNativeThenInterstitialThenThird() {
        Activity sec = start(SecActivity_toolsgadget.class);
        idle(0);
        String ads = texts(sec.findViewById(R.id.native_ad_container));
        // Advertiser 1 and Sponsored are what NativeAd returns for ad number 1. Passing ads as the
        // message prints the collected texts when the check fails.
        assertTrue(ads, ads.contains("Advertiser 1") && ads.contains("Sponsored"));
        assertEquals(ThirdActivity_toolsgadget.class.getName(), tapStart(sec, R.id.StartBtn));
        assertTrue(shown("InterstitialAd"));
    }

    @Test
    public void facebookNativeAdIsShownOnce() {
        // The config fields are static, so this chained assignment holds for all three screens the
        // loop starts.
        ControlePanel_toolsgadget.NativeAdA1 = ControlePanel_toolsgadget.NativeAdA3 = "facebook";
        for (Class<? extends Activity> screen : new Class[] {MainActivity_toolsgadget.class, SecActivity_toolsgadget.class, ThirdActivity_toolsgadget.class}) {
            Activity activity = start(screen);
            idle(0);
            // The screen's simple name is the failure message, telling which screen added more or
            // fewer than one view.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        }
    }

    @Test
    public void eachInterstitialNetworkMovesOn() {
        // Each pair gives a value for InterAdAc1 and the name that shown(...) must find once that
        // network's interstitial has been shown.
        String[][] networks = {{"is", "IronSource"}, {"unity", "UnityAds"}, {"cpa", "InterstitialPromote"}};
        // The splash sets up ironSource and Unity Ads with the config's keys.
        start(Splash_toolsgadget.class);
        // The same 1100 ms that SplashTest's route idles, so the splash has run before any screen
        // in the loop starts.
        idle(1100);
        for (String[] network : networks) {
            ControlePanel_toolsgadget.InterAdAc1 = network[0];
            Activity main = start(MainActivity_toolsgadget.class);
            idle(0);
            // The network key is the failure message, so a failing iteration names its network.
            assertEquals(network[0], SecActivity_toolsgadget.class.getName(), tapStart(main, R.id.Start));
            assertTrue(network[0], shown(network[1]));
        }
        // With no interstitial network configured, the start button must still lead to the second
        // screen.
        ControlePanel_toolsgadget.InterAdAc1 = "false";
        assertEquals(SecActivity_toolsgadget.class.getName(), tapStart(start(MainActivity_toolsgadget.class), R.id.Start));
    }

    @Test
    public void thirdShowsMaxNativeAndCpaBlockThenGuideList() {
        Activity third = start(ThirdActivity_toolsgadget.class);
        idle(0);
        LinearLayout nativeLayout = third.findViewById(R.id.nativeLayout);
        // MaxNativeAdLoader adds a MaxNativeAdView for a non-empty MAX native id. The CPA block
        // native_ad must show while textView3 stays hidden.
        assertTrue(nativeLayout.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(View.VISIBLE, third.findViewById(R.id.native_ad).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.textView3).getVisibility());
        // The guide list screen is compared by its class name as a string.
        assertEquals("com.renvaria.applive.Activities_toolsgadget.GuideList_toolsgadget", tapStart(third, R.id.StartBtn2));
        assertTrue(shown("MaxInterstitialAd"));
    }

    @Test
    public void thirdStaysWhenAnUnusedCpaInterstitialFails() {
        // After AppPromote is set up with an empty value, the third screen must not start any
        // other screen by itself.
        AppPromote.initializeAppWithYoutube(RuntimeEnvironment.getApplication(), "");
        Activity third = start(ThirdActivity_toolsgadget.class);
        idle(0);
        assertNull(next(third));
    }

    @Test
    public void thirdHidesCpaBlockAndMayLeadToUpdate() {
        // With CpaNtv off, topAd is hidden and textView3 shown. An empty MaxNative makes the MAX
        // loader report a load failure, after which nativeLayout must be gone. NewAppLegalActv3
        // sends the start button to the update screen.
        ControlePanel_toolsgadget.CpaNtv = "false";
        ControlePanel_toolsgadget.NewAppLegalActv3 = "true";
        ControlePanel_toolsgadget.MaxNative = "";
        Activity third = start(ThirdActivity_toolsgadget.class);
        idle(0);
        assertEquals(View.GONE, third.findViewById(R.id.topAd).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.textView3).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.nativeLayout).getVisibility());
        assertEquals("com.renvaria.applive.Activities_toolsgadget.UpdateApp_toolsgadget", tapStart(third, R.id.StartBtn2));
        assertTrue(third.isFinishing());
    }
}
