/*
 * Drives the guide list and details screens against the sample items in Robolectric. The list
 * tests cover the three native ad modes: AdMob by default, then facebook and max. Each checks
 * where item rows and ad rows fall, and which screen a tap opens with which position extra. The
 * details tests check that an item's text, colour, size, background and link reach the views. They
 * also check that empty fields leave the layout's own values and that turning off the CPA flags
 * hides the ad views.
 */
package com.renvaria.applive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.renvaria.applive.Activities_toolsgadget.Details_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.GuideList_toolsgadget;
import com.renvaria.applive.Activities_toolsgadget.UpdateApp_toolsgadget;
import com.renvaria.applive.MyAdapters_toolsgadget.CustomAdapter_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

import org.junit.Test;

public class GuideTest extends AppTest {

    /**
     * The helper waits until the adapter has rows, then measures and lays out the list at 480 by
     * 4000 pixels. Without a layout pass, findViewHolderForAdapterPosition returns null for every
     * row.
     */
    private static RecyclerView list(GuideList_toolsgadget screen) {
        RecyclerView list = screen.findViewById(R.id.ItemList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * The text uses only visible views, one per line, so a plain item row reads as its title
     * followed by a newline.
     */
    private static String row(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void admobListShowsItemsWithAdsBetweenAndOpensDetails() {
        GuideList_toolsgadget screen = start(GuideList_toolsgadget.class);
        RecyclerView list = list(screen);
        // Three items and three ads: ads at 1, then every 3/3+1 = 2 rows.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Getting started\n", row(list, 0));
        assertTrue(row(list, 1).startsWith("Sample AdMob ad"));
        assertEquals("Tips and tricks\n", row(list, 2));
        assertTrue(row(list, 3).startsWith("Sample AdMob ad"));
        // Row 2 is the second item, "Tips and tricks". The extra is 1, its index in the item
        // array, not 2, its row in the list.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Details_toolsgadget.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
    }

    @Test
    public void facebookListPutsAdsAtEvenRowsAndItemsAtOdd() {
        // In facebook mode the list uses a different ad placement: an ad slot comes before each
        // item.
        ControlePanel_toolsgadget.NativeAdTipsList = "facebook";
        GuideList_toolsgadget screen = start(GuideList_toolsgadget.class);
        RecyclerView list = screen.findViewById(R.id.ItemList);
        // This count is taken before any layout, to show that the slots exist before an ad is
        // bound.
        waitFor(() -> list.getAdapter() != null);
        // An ad slot before each item, before any ad is bound.
        assertEquals(6, list.getAdapter().getItemCount());
        list(screen);
        // After layout and ad binding, the adapter is the same type and the count is still 6, so
        // binding fills slots rather than adding rows.
        assertTrue(list.getAdapter() instanceof CustomAdapter_toolsgadget);
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains("Sponsored"));
        assertEquals("Getting started\n", row(list, 1));
        assertTrue(row(list, 2).contains("Sponsored"));
        // Ads sit at rows 0, 2 and 4 and items at 1, 3 and 5, so row 5 is the third item.
        assertEquals("Frequently asked questions\n", row(list, 5));
    }

    @Test
    public void maxListShowsTheItemsAndMayLeadToUpdate() {
        ControlePanel_toolsgadget.NativeAdTipsList = "max";
        // The flag "true" makes a row tap open UpdateApp_toolsgadget instead of
        // Details_toolsgadget.
        ControlePanel_toolsgadget.NewAppLegalGuideList = "true";
        GuideList_toolsgadget screen = start(GuideList_toolsgadget.class);
        RecyclerView list = list(screen);
        assertTrue(list.getAdapter() instanceof MaxRecyclerAdapter);
        // The Max adapter reports 3 here, which equals the three items, so no ad rows are counted
        // at this point.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(UpdateApp_toolsgadget.class.getName(), next(screen));
    }

    @Test
    public void detailsShowsTheItemAtItsPosition() {
        // Position 1 selects the second item of the downloaded array.
        Details_toolsgadget details = start(Details_toolsgadget.class, new Intent().putExtra("position", 1));
        TextView title = details.findViewById(R.id.TitleTv);
        waitFor(() -> title.getText().length() > 0);
        TextView text = details.findViewById(R.id.TextTv);
        assertEquals("Tips and tricks", title.getText().toString());
        assertEquals("Use the list to jump to any guide.", text.getText().toString());
        assertEquals(Color.parseColor("#1E4BC6"), text.getCurrentTextColor());
        // 18 sp converts to pixels as 18 times scaledDensity, compared within 0.01.
        assertEquals(18f * details.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        assertEquals(Color.parseColor("#FFF8E1"), ((ColorDrawable) details.findViewById(R.id.detailsRelative).getBackground()).getColor());
        TextView link = details.findViewById(R.id.LinkBTN);
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals("Read more", link.getText().toString());
        link.performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/tips", open.getDataString());
        // The details screen also fills its native ad layout, and the advertiser text is found
        // there.
        assertTrue(texts(details.findViewById(R.id.nativeAdLayout)).contains("Advertiser 1"));
    }

    @Test
    public void emptyFieldsKeepTheLayoutsValues() {
        // Both CPA flags set to "false" make the details screen hide its banner and native views,
        // as the last two assertions check.
        ControlePanel_toolsgadget.CpaBnrTipsInsideTips = "false";
        ControlePanel_toolsgadget.CpaNtvTipsInsideTips = "false";
        // Without a position extra the screen shows the first item, whose empty style fields leave
        // the 16 sp size, no background and a hidden link.
        Details_toolsgadget details = start(Details_toolsgadget.class);
        TextView title = details.findViewById(R.id.TitleTv);
        waitFor(() -> title.getText().length() > 0);
        TextView text = details.findViewById(R.id.TextTv);
        assertEquals("Getting started", title.getText().toString());
        assertEquals(16f * details.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        assertEquals(null, details.findViewById(R.id.detailsRelative).getBackground());
        assertEquals(View.GONE, details.findViewById(R.id.LinkBTN).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.native_ad).getVisibility());
    }
}
