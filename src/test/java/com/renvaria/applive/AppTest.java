package com.renvaria.applive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import drive.DriveHost;

/**
 * Runs each test with the file host pointed at the stand-in server on 127.0.0.1, serving a copy of
 * the sample data, and with the config the app downloaded at its start already in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String CONFIG = "YOUR_CONFIG_FILE_ID", ITEMS = "YOUR_FILE_ID";
    static File folder;

    @BeforeClass
    public static void startHost() throws IOException {
        if (System.getProperty("drive.host") == null) {
            File dir = Files.createTempDirectory("drive").toFile();
            for (String id : new String[] {CONFIG, ITEMS}) {
                Files.copy(new File("stubs/drive", id + ".json").toPath(), new File(dir, id + ".json").toPath());
            }
            System.setProperty("drive.folder", dir.getPath());
            System.setProperty("drive.host", "http://127.0.0.1:" + DriveHost.start(0, dir).getAddress().getPort());
        }
        folder = new File(System.getProperty("drive.folder"));
    }

    @Before
    public void awaitConfig() {
        ControlePanel_toolsgadget.isJsonDone = 0;
        waitFor(() -> ControlePanel_toolsgadget.isJsonDone != 0);
    }

    /** Serves body for the file id, or nothing (404) when body is null. */
    static void serve(String id, String body) throws IOException {
        File file = new File(folder, id + ".json");
        if (body == null) Files.deleteIfExists(file.toPath());
        else Files.write(file.toPath(), body.getBytes());
    }

    static String sample(String id) throws IOException {
        return new String(Files.readAllBytes(new File("stubs/drive", id + ".json").toPath()));
    }

    /** Sets the device's network country and whether Google Play installed the app. */
    static void country(String iso, boolean fromPlay) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), fromPlay ? "com.android.vending" : null);
    }

    /** Runs the main looper until the condition holds, letting downloads come in. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName("com.renvaria.applive", screen.getName())).setup().get();
    }

    /** The class of the activity that the screen started last, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static boolean shown(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** Every visible text under the view, one line each. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
