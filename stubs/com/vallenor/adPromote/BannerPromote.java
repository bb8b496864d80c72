/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenor.adPromote.Interfaces.OnBannerListener;

/** A promotion banner: a description and an install button; it loads once a listener is set. */
public class BannerPromote extends LinearLayout {
    private final TextView description;
    private final Button install;

    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
        description = new TextView(context);
        description.setText("Sample promotion");
        install = new Button(context);
        addView(description);
        addView(install);
    }

    public void setInstallTitle(String title) {
        install.setText(title);
    }

    public void setInstallColor(String color) {
        install.setBackgroundColor(android.graphics.Color.parseColor(color));
    }

    public void setDescriptionColor(int colorRes) {
        description.setTextColor(getContext().getColor(colorRes));
    }

    public void setOnBannerListener(OnBannerListener listener) {
        AppPromote.load(listener::onBannerAdLoaded, () -> listener.onBannerAdFailedToLoad("No promotion available"));
    }
}
