/*
 * Runs the launcher once off-device. main starts a local HTTP file host, passes its address
 * through the drive.host system property, and only then runs Launcher as a JUnit test under
 * Robolectric. Launcher drives the main looper until the splash starts a screen or shows a dialog,
 * then prints the texts of whichever it reached. The exit code reports whether the run succeeded.
 */
package com.renvaria.applive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaria.applive.Activities_toolsgadget.Splash_toolsgadget;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import drive.DriveHost;

/**
 * Starts the app the way its host does: the launcher, Splash_toolsgadget, under Robolectric, with
 * the file host pointed at the stand-in server (stubs/drive). It prints the screen the splash
 * opens: the activity's name and the texts it shows.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back from the
        // server's address.
        HttpServer server = DriveHost.start(0, new File("stubs/drive"));
        System.setProperty("drive.host", "http://127.0.0.1:" + server.getAddress().getPort());
        // runClasses records failures instead of throwing, so the server is still stopped and the
        // exit code set when launch fails.
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop(0);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            Activity splash = Robolectric.buildActivity(Splash_toolsgadget.class).setup().get();
            Intent next = null;
            // Runs at most 300 rounds of 100 ms of looper time, or 30 s. It stops early once a
            // screen has been started or any dialog exists.
            for (int i = 0; i < 300 && next == null && ShadowDialog.getLatestDialog() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real-time pause gives work on other threads time to progress between looper
                // steps.
                Thread.sleep(20);
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                // No screen was started, so the dialog's texts are printed, or nothing when the
                // loop ran out without a dialog.
                System.out.println("Screen: Splash_toolsgadget with its dialog");
                print(ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView());
                return;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building the screen from the same intent hands it any extras the splash put there.
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            // Runs tasks posted while the screen was set up, so their views exist before the texts
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + screen.getSimpleName());
            print(shown.getWindow().getDecorView());
        }

        private static void print(View view) {
            // An invisible view skips its whole subtree. Texts print depth first, in child order.
            if (view == null || view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
