/*
 * A modal loading dialog that centres its window and gives it a transparent background, so only
 * the inflated custom layout shows, with cancellation turned off.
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

class ALodingDialog extends Dialog {
  public ALodingDialog(Context context) {
    super(context);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.gravity = Gravity.CENTER;
    getWindow().setAttributes(params);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    setTitle(null);
    // With cancelable set to false, back presses and outside touches do not dismiss it, so the
    // caller has to call dismiss().
    setCancelable(false);
    setOnCancelListener(null);

    View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_toolsgadget, null);
    setContentView(view);
  }
}
