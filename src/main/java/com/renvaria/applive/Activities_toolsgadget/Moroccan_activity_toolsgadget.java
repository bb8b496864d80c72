/*
 * Plays a timed loading sequence. Everything starts hidden, the loading animation appears after
 * one second, and at two seconds it gives way to the no-data animation and the title.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.renvaria.applive.R;

public class Moroccan_activity_toolsgadget extends AppCompatActivity {

    LottieAnimationView n_loading;
    LottieAnimationView NoData;
    TextView TitleLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moroccan_toolsgadget);

        TitleLoad = findViewById(R.id.TitleLoad);
        // All three views start hidden; only the delayed posts below reveal them.
        TitleLoad.setVisibility(View.GONE);

        n_loading = findViewById(R.id.n_loading);
        n_loading.setVisibility(View.GONE);

        NoData = findViewById(R.id.NoData);
        NoData.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                n_loading.setVisibility(View.VISIBLE);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                n_loading.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // Uses the same 2000 ms delay as the post above and also reveals TitleLoad, so the screen
        // ends showing NoData and the title.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                n_loading.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                TitleLoad.setVisibility(View.VISIBLE);
            }
        }, 2000);


    }
}
