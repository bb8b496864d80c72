/*
 * Checks three screens the splash can route to, started through AppTest's helpers. The update
 * screen is expected to show its title and a sponsored native ad, reveal a redirect text, then
 * open the store link by itself and again when tapped. The blacklist screen is expected to show a
 * loader and then a no-data state. The VPN screen must mention VPN among the texts it shows.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvaria.applive.Activities_toolsgadget.Moroccan_activity_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.UpdateApp_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.VpnDetect_toolsgadget;

import org.junit.Test;

public class OtherScreensTest extends AppTest {
    /**
     * Both the automatic redirect and the ggl tap are expected to open exactly this URI as the
     * data of a VIEW intent.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.renvaria.applive";

    @Test
    public void updateScreenShowsItsTextAndAdThenOpensTheLink() {
        Activity update = start(UpdateApp_toolsgadget.class);
        idle(0);
        assertEquals("A new version of the guide is available", ((TextView) update.findViewById(R.id.TitleText)).getText().toString());
        assertTrue(texts(update.findViewById(R.id.native_ad_container)).contains("Sponsored"));
        View redirect = update.findViewById(R.id.RedirectTxt);
        assertEquals(View.GONE, redirect.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, redirect.getVisibility());
        // Nothing may be started after the first 1000 ms of idling, yet the open must happen
        // within the next 5000 ms, so the test fixes the automatic open inside that window.
        assertNull(shadowOf(update).getNextStartedActivity());
        idle(5000);
        Intent open = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(LINK, open.getDataString());
        // getNextStartedActivity consumed the automatic intent above, so this read sees only the
        // one the click starts.
        update.findViewById(R.id.ggl).performClick();
        assertEquals(LINK, shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void blacklistScreenShowsLoaderThenNoData() {
        Activity screen = start(Moroccan_activity_toolsgadget.class);
        View loader = screen.findViewById(R.id.n_loading), noData = screen.findViewById(R.id.NoData), title = screen.findViewById(R.id.TitleLoad);
        // The test fixes this timeline: the loader is hidden at start and shown after 1000 ms.
        // After another 1000 ms the no-data view replaces it, with the title visible.
        assertEquals(View.GONE, loader.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, noData.getVisibility());
        idle(1000);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void vpnScreenShowsItsMessage() {
        Activity screen = start(VpnDetect_toolsgadget.class);
        // The check passes if VPN appears anywhere in the texts collected from the content root,
        // not in one named view.
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("VPN"));
    }
}
