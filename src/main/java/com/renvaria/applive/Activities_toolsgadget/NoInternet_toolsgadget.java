/*
 * Builds a centred dialog with a transparent window background that shows the no-internet layout
 * and cannot be dismissed by the user.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.renvaria.applive.R;

class NoInternet_toolsgadget extends Dialog {

    public NoInternet_toolsgadget(Context context) {
        super(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTitle(null);
        // Not cancelable, so back press and outside taps do nothing and the dialog stays until
        // code dismisses it.
        setCancelable(false);
        setOnCancelListener(null);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.no_internet_dialog_toolsgadget, null);
        setContentView(view);
    }
}
