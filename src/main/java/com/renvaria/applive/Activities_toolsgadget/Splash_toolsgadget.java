/*
 * Shows a loading splash, checks connectivity and looks up the user's country through two country
 * checkers, then polls until the remote config reports it has loaded and routes to a next screen.
 * The checker callbacks set two flags: one for membership in the app_blacklist_countries array and
 * one for the usa_country array. The poller reads those flags together with the config's Update
 * value and, in some modes, whether a VPN is up. When loading succeeds it initialises the
 * IronSource and Unity ad SDKs, then starts at most one activity and finishes the splash; a load
 * failure shows the no-internet dialog instead.
 */
package com.renvaria.applive.Activities_toolsgadget;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenor.countrychecker.CheckerType;
import com.vallenor.countrychecker.CountryChecker;
import com.vallenor.countrychecker.OnCheckerListener;
import com.renvaria.applive.MyAdapters_toolsgadget.f1ActivityOnboard;
import com.renvaria.applive.MyAppConfig_toolsgadget.ControlePanel_toolsgadget;
import com.renvaria.applive.MyAppConfig_toolsgadget.CustomUtils_toolsgadget;
import com.renvaria.applive.R;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Splash_toolsgadget extends AppCompatActivity {
    private static final String TAG = "Splash_HuaweiHealth";

    /**
     * Holds the checker created last in onCreate, the one used for the usa_country list.
     */
    protected CountryChecker countryChecker;
    /**
     * Created once so the dialog can be shown both at launch when offline and later from the
     * poller when loading fails.
     */
    private NoInternet_toolsgadget  noInternetHuaweiHealth  ;
    /**
     * Set only by the country callback and never reset to false; until the callback fires it reads
     * false, so routing before then treats the user as not listed.
     */
    private boolean blacklistcountry = false;
    /**
     * Same rules as blacklistcountry, but for the usa_country array; only the usa mode of the
     * Update value reads it.
     */
    private boolean usacountry = false;

    ImageView   SplashLoad;
    LottieAnimationView SplashLoadAnim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the SplashLoad, SplashLoadAnim, location and ggStore views, or
        // the view calls below fail on null.
        setContentView(R.layout.splash_activity_toolsgadget);

        SplashLoad =  findViewById(R.id.SplashLoad);
        SplashLoadAnim =  findViewById(R.id.SplashLoadAnim);

        SplashLoad.setVisibility(View.VISIBLE);
        SplashLoadAnim.setVisibility(View.VISIBLE);

        noInternetHuaweiHealth  = new NoInternet_toolsgadget(this);
        // An offline start only hides the loaders and shows the dialog; the checkers and the
        // poller below are still set up.
        if (!isConnected(this)){
            SplashLoad.setVisibility(View.GONE);
            SplashLoadAnim.setVisibility(View.GONE);
            showInternetDialog();
        }

        final TextView location_text = findViewById(R.id.location);
        final TextView ggStore_text = findViewById(R.id.ggStore);

        // Entries are compared by exact, case-sensitive equality with the country string the
        // checker reports, so they must match that format.
        String[] countries = getResources().getStringArray(R.array.app_blacklist_countries);

        final List <String> blackCountriesList = new ArrayList<String>(Arrays.asList(countries));
        // The blacklist checker; its callback fills the location and store labels and may set
        // blacklistcountry.
        countryChecker = new CountryChecker(this, CheckerType.SpeedServer);
        countryChecker.setOnCheckerListener(new OnCheckerListener() {
            @Override
            public void onCheckerCountry(String country, boolean login) {
                location_text.setText(country);
                if (blackCountriesList.contains(country)) {
                    blacklistcountry =true;
                    Log.e(TAG, "country accessed");
                } else {
                    Log.e(TAG, "country none");
                }
                // The login flag from the checker is shown as Yes or No in the ggStore label.
                if (login){
                    ggStore_text.setText("Yes");
                }else{
                    ggStore_text.setText("No");
                }
            }

            @Override
            public void onCheckerError(String error) {
                // On error only the label changes; blacklistcountry stays false, so the user is
                // routed as not listed.
                location_text.setText(error);
            }
        });

        String[] usa = getResources().getStringArray(R.array.usa_country);

        final List <String> usaCountriesList = new ArrayList<String>(Arrays.asList(usa));
        // A second checker of the same type for the usa_country list; both callbacks write the
        // same two labels, so whichever fires last is what stays on screen.
        countryChecker = new CountryChecker(this, CheckerType.SpeedServer);
        countryChecker.setOnCheckerListener(new OnCheckerListener() {
            @Override
            public void onCheckerCountry(String country, boolean login) {
                location_text.setText(country);
                if (usaCountriesList.contains(country)) {
                    usacountry =true;
                    Log.e(TAG, "country accessed");
                } else {
                    Log.e(TAG, "country none");
                }
                if (login){
                    ggStore_text.setText("Yes");
                }else{
                    ggStore_text.setText("No");
                }
            }

            @Override
            public void onCheckerError(String error) {
                location_text.setText(error);
            }
        });



        // Poll until the remote config is loaded, then route by its Update value.
        final Handler handler = new Handler();
        // The flags are read at the moment isJsonDone becomes 1; a country result that arrives
        // after that doesn't change the route already taken.
        handler.postDelayed(new Runnable() {
            public void run() {
                // A splash the user has left stops polling and routes nowhere.
                if (isDestroyed()) return;
                // 0 means still loading, so the same runnable is rescheduled with the same delay;
                // any value other than 0, 1 or 2 stops polling without routing or showing
                // anything.
                if (ControlePanel_toolsgadget.isJsonDone == 0) {
                    handler.postDelayed(this, CustomUtils_toolsgadget.Timetoolsgadget );
                } else if (ControlePanel_toolsgadget.isJsonDone == 1) {
                    // The ad SDKs are initialised before routing; since this branch never
                    // reschedules the runnable, it runs at most once per splash.
                    IronSource.init(Splash_toolsgadget.this, ControlePanel_toolsgadget.Ironsource_appkey,
                            IronSource.AD_UNIT.INTERSTITIAL,
                            IronSource.AD_UNIT.BANNER);
                    UnityAds.initialize(Splash_toolsgadget.this, ControlePanel_toolsgadget.unity_Game_ID ,
                            ControlePanel_toolsgadget.unity_testMode);

                    // Update is matched case-insensitively; if it equals none of false, true,
                    // VpnTrue, VpnFalse or usa, no activity starts and the splash stays open with
                    // polling stopped.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("false") && !blacklistcountry) {
                        Intent i = new Intent(Splash_toolsgadget.this, f1ActivityOnboard.class);
                        startActivity(i);
                        finish();
                    }
                    else if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("false") && blacklistcountry) {
                        // Listed users go to this blacklist screen in every mode except VpnTrue
                        // with a VPN up.
                        Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                        startActivity(i);
                        finish();
                    }


                    // true sends unlisted users to the update screen instead of onboarding; listed
                    // users still go to the blacklist screen.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("true") && !blacklistcountry) {
                        Intent i = new Intent(Splash_toolsgadget.this, UpdateApp_toolsgadget.class);
                        startActivity(i);
                        finish();
                    } else if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("true") && blacklistcountry) {
                        Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                        startActivity(i);
                        finish();
                    }

                    // VpnTrue sends anyone with an active VPN to the VPN screen; without one,
                    // unlisted users reach the main screen. Example: unlisted user with the VPN
                    // off goes to MainActivity.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("VpnTrue") && !blacklistcountry) {
                        if (isVPNConnected(Splash_toolsgadget.this)) {
                            Intent i = new Intent(Splash_toolsgadget.this, VpnDetect_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }else if (!isVPNConnected(Splash_toolsgadget.this)){
                            Intent i = new Intent(Splash_toolsgadget.this, MainActivity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }
                    } else if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("VpnTrue") && blacklistcountry) {
                        if (isVPNConnected(Splash_toolsgadget.this) && blacklistcountry) {
                            Intent i = new Intent(Splash_toolsgadget.this, VpnDetect_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }else if (!isVPNConnected(Splash_toolsgadget.this) && blacklistcountry){
                            // Listed user without a VPN lands on the blacklist screen rather than
                            // the main screen.
                            Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }
                    }


                    // Both VPN outcomes lead to the same place here: unlisted users always reach
                    // the main screen, and listed users in the next branch always reach the
                    // blacklist screen.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("VpnFalse") && !blacklistcountry) {
                        if (isVPNConnected(Splash_toolsgadget.this) && !blacklistcountry) {
                            Intent i = new Intent(Splash_toolsgadget.this, MainActivity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }else if (!isVPNConnected(Splash_toolsgadget.this) && !blacklistcountry){
                            Intent i = new Intent(Splash_toolsgadget.this, MainActivity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }
                    } else if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("VpnFalse") && blacklistcountry) {
                        if (isVPNConnected(Splash_toolsgadget.this) && blacklistcountry) {
                            Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }else if (!isVPNConnected(Splash_toolsgadget.this) && blacklistcountry){
                            Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                            startActivity(i);
                            finish();
                        }
                    }

                    // "usa": users in the usa_country list go to the main screen, listed
                    // countries to the blacklist screen, and everyone else to the update screen.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("usa") && usacountry && !blacklistcountry) {
                        // Both usa branches require an unlisted user, so together with the check
                        // below exactly one of the three fires for usa. Example: usacountry true
                        // and blacklistcountry false gives MainActivity.
                        Intent i = new Intent(Splash_toolsgadget.this, MainActivity_toolsgadget.class);
                        startActivity(i);
                        finish();
                    }else if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("usa") && !usacountry && !blacklistcountry) {
                        Intent i = new Intent(Splash_toolsgadget.this, UpdateApp_toolsgadget.class);
                        startActivity(i);
                        finish();
                    }

                    // Checked separately so a listed user reaches the blacklist screen whatever
                    // usacountry holds.
                    if (ControlePanel_toolsgadget.Update.equalsIgnoreCase("usa") && blacklistcountry) {
                        Intent i = new Intent(Splash_toolsgadget.this, Moroccan_activity_toolsgadget.class);
                        startActivity(i);
                        finish();
                    }
                } else if (ControlePanel_toolsgadget.isJsonDone == 2) {
                    // 2 means loading failed; the dialog is shown and, since nothing reschedules,
                    // polling ends here.
                    showInternetDialog();
                }
            }
        }, CustomUtils_toolsgadget.Timetoolsgadget);
    }

    private void showInternetDialog(){
        noInternetHuaweiHealth.show();
    }

    /**
     * Counts the device as online only if the Wi-Fi or the mobile network is connected, so other
     * transports such as Ethernet give false.
     */
    private boolean isConnected(Splash_toolsgadget activity_p) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity_p.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo, mobileInfo;
        // getNetworkInfo returns null for a network type the device lacks, hence the null checks
        // in the return.
        wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected());
    }

    /**
     * True only when a VPN network exists and is connected; each call queries the system again, so
     * repeated calls in one branch can see different states.
     */
    private boolean isVPNConnected(Splash_toolsgadget activity_p) {
        ConnectivityManager connectivityManager = (ConnectivityManager) (activity_p.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo vpnNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return vpnNetworkInfo != null && vpnNetworkInfo.isConnected();
    }

}
