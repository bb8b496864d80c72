/*
 * Checks the ad helpers' contracts in Robolectric. Every interstitial helper must call its finish
 * callback exactly once, whether the ad fills or fails to load. Native containers must hold
 * exactly one ad or be hidden, and a banner must hold one view. The failure cases reuse the same
 * show sequence after blanking the unit ids in ControlePanel_toolsgadget.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renvaria.applive.Activities_toolsgadget.Splash_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.AdmobAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.FbAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.IronsourceAd_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.MaxAds_toolsgadget;
import com.renvaria.applive.MyAds_HuaweiHealth.UnityAd_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class AdHelpersTest extends AppTest {

    /** Shows each network's interstitial through its helper and counts the finish calls. */
    private static void eachFinishesOnce() {
        // The helpers need a live AppCompatActivity. The splash is started and its main-looper
        // work runs for 1.1 s before the helpers borrow it.
        AppCompatActivity activity = start(Splash_toolsgadget.class);
        idle(1100);
        AtomicInteger finished = new AtomicInteger();
        AdmobAds_toolsgadget admob = new AdmobAds_toolsgadget(activity);
        // idle(0) runs the pending main-looper tasks, so the load callback sets the AdMob ad
        // before showInter looks at the field.
        admob.loadInter();
        idle(0);
        // The method reference fits the single-method AdFinished of each helper. Each finish adds
        // one to the shared counter.
        admob.showInter(finished::incrementAndGet);
        new FbAds_toolsgadget(activity).showInter(finished::incrementAndGet);
        new MaxAds_toolsgadget(activity).showInter(finished::incrementAndGet);
        new IronsourceAd_toolsgadget(activity).showInter(finished::incrementAndGet);
        new UnityAd_toolsgadget(activity).showInterstitial(finished::incrementAndGet);
        // One more second of looper time lets the other networks' loads, shows and closes deliver
        // their callbacks.
        idle(1000);
        // Five helpers give 5 finishes. A count of 6 would mean some helper reported twice, and a
        // count of 4 would mean one never reported.
        assertEquals(5, finished.get());
        // A second show of the AdMob interstitial finishes at once.
        admob.showInter(finished::incrementAndGet);
        assertEquals(6, finished.get());
    }

    @Test
    public void filledInterstitialsFinishOnceWhenClosed() {
        eachFinishesOnce();
    }

    @Test
    public void failedInterstitialsFinishOnce() {
        // Empty ids and keys make every load fail, so the same count of 5, then 6, exercises the
        // failure paths.
        ControlePanel_toolsgadget.InterstitialAdmob = "";
        ControlePanel_toolsgadget.InterstitialFacebook = "";
        ControlePanel_toolsgadget.MaxInterstitial = "";
        ControlePanel_toolsgadget.Ironsource_appkey = "";
        ControlePanel_toolsgadget.unity_Inter = "";
        eachFinishesOnce();
    }

    @Test
    public void nativeAndBannerAdsFillTheirContainerOrHideIt() {
        AppCompatActivity activity = start(Splash_toolsgadget.class);
        LinearLayout admob = new LinearLayout(activity), max = new LinearLayout(activity);
        RelativeLayout banner = new RelativeLayout(activity);
        new AdmobAds_toolsgadget(activity).showNative(admob);
        new MaxAds_toolsgadget(activity).showNative(max);
        // The Unity banner is given a placement so that the first showBanner call fills the
        // RelativeLayout.
        ControlePanel_toolsgadget.unity_Banner = "Banner_Android";
        new UnityAd_toolsgadget(activity).showBanner(banner);
        idle(0);
        assertEquals(1, admob.getChildCount());
        assertEquals(1, max.getChildCount());
        assertEquals(1, banner.getChildCount());
        // With the ids blanked, the native containers end up hidden. The banner still has the
        // single view from its first fill, and the test expects no second one.
        ControlePanel_toolsgadget.NativeAdmob = "";
        ControlePanel_toolsgadget.MaxNative = "";
        ControlePanel_toolsgadget.unity_Banner = "";
        new AdmobAds_toolsgadget(activity).showNative(admob);
        new MaxAds_toolsgadget(activity).showNative(max);
        new UnityAd_toolsgadget(activity).showBanner(banner);
        idle(0);
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals(View.GONE, max.getVisibility());
        assertEquals(1, banner.getChildCount());
    }
}
