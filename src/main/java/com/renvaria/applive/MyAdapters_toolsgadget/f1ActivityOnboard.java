/*
 * An onboarding screen with a single action. Tapping the onboardNext view starts
 * MainActivity_toolsgadget and closes this screen, so the user passes through it once on the way
 * to the main screen.
 */
package com.renvaria.applive.MyAdapters_toolsgadget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renvaria.applive.Activities_toolsgadget.MainActivity_toolsgadget;
import com.renvaria.applive.R;

/**
 * Onboarding screen opened by the splash. Its button opens MainActivity_toolsgadget.
 */
public class f1ActivityOnboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboard_activity_toolsgadget);

        findViewById(R.id.onboardNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(f1ActivityOnboard.this, MainActivity_toolsgadget.class));
                // Finishing here takes onboarding off the back stack, so pressing back on the main
                // screen does not return to it.
                finish();
            }
        });
    }
}
