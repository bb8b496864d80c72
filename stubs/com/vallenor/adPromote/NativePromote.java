/* Stand-in for the CPA promotion library (com.vallenor.adPromote): the members this app calls, no promotion service. */
package com.vallenor.adPromote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallenor.adPromote.Interfaces.OnNativeListener;

/** A promotion block whose button carries the given title and colour; it loads once a listener is set. */
public class NativePromote extends LinearLayout {
    private final Button button;
    private int radius;

    public NativePromote(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        addView(button);
    }

    public void setButtonColor(String color) {
        button.setBackgroundColor(android.graphics.Color.parseColor(color));
    }

    public void setButtonTitle(String title) {
        button.setText(title);
    }

    public void setRadiusButton(int radius) {
        this.radius = radius;
    }

    public void setOnNativeListener(OnNativeListener listener) {
        AppPromote.load(listener::onNativeAdLoaded, () -> listener.onNativeAdFailedToLoad("No promotion available"));
    }
}
