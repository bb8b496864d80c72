/* Stand-in for the country checker library (com.vallenor.countrychecker): it does the check on the device itself. */
package com.vallenor.countrychecker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Reports the English name of the network's country (else of the default locale's country) and
 * whether Google Play installed the app, on the main looper once a listener is set.
 */
public class CountryChecker {
    private final Context context;
    private final CheckerType type;

    public CountryChecker(Context context, CheckerType type) {
        this.context = context;
        this.type = type;
    }

    public void setOnCheckerListener(OnCheckerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = telephony == null ? null : telephony.getNetworkCountryIso();
            if (iso == null || iso.isEmpty()) iso = Locale.getDefault().getCountry();
            String country = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
            if (country.isEmpty()) {
                listener.onCheckerError("Country unknown");
                return;
            }
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            listener.onCheckerCountry(country, "com.android.vending".equals(installer));
        });
    }
}
