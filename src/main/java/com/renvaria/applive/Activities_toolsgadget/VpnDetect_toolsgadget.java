/*
 * Shows a fixed screen from its layout resource, with no logic beyond setting the content view.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvaria.applive.R;

public class VpnDetect_toolsgadget extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_detect_toolsgadget);
    }
}
