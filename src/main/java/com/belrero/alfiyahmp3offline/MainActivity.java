/*
 * Plays a fixed playlist of MP3 files bundled in the app's assets through a JcPlayerView and lists
 * the same tracks in a RecyclerView, where a tap plays that track and then shows an interstitial
 * if one is ready. On creation it also checks for a flexible in-app update and offers a restart
 * snackbar once the update has downloaded. If a mobile or Wi-Fi network is connected at launch, it
 * initializes the ads SDK and then loads an adaptive banner and an interstitial. The banner is
 * loaded only after the ad container's first layout pass, gated by initialLayoutComplete. The
 * interstitial is stored in mInterstitialAd only 50 seconds after it loads.
 */
package com.belrero.alfiyahmp3offline;

import android.content.Context;
import android.content.IntentSender;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    JcPlayerView jcPlayerView;
    FrameLayout frameLayout;
    private RecyclerView recyclerView;
    private AdView adView;
    private static final String TAG = "TAG DEBUG";
    /**
     * Set by the first global layout callback so the banner loads once, even though that listener
     * stays registered and fires on every later layout pass.
     */
    private boolean initialLayoutComplete = false;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Passed to startUpdateFlowForResult to tag the result of the update flow.
     */
    public int REQUEST_CODE = 6;
    /**
     * Stays null until 50 seconds after an interstitial has loaded; showInterstitial only shows it
     * when it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created only when the network check in onCreate passes.
     */
    AppOpenManager appOpenManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        jcPlayerView = findViewById(R.id.jcplayer);
        recyclerView = findViewById(R.id.recyclerView);
        frameLayout = findViewById(R.id.adContainerView);

        //JCPLAYER DATA SETUP
        ArrayList<JcAudio> jcAudios = new ArrayList<>();
        // Each entry pairs a display title with a file name under the app's assets. The file names
        // are used exactly as written, including their spacing and suffixes. List order is the
        // order the rows appear in and the positions they are indexed by.
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 01-54", "Al - fiyah 01-54 - Copy.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 052-109", "Al - fiyah 052-109 - Copy - Salin.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 106-157", "Al - fiyah 106-157  - Copy.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 158-207", "Al - fiyah 158-207.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 206-261", "Al - fiyah 206-261.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 262-305", "Al - fiyah 262-305.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 303-358", "Al - fiyah 303-358 .mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 356-395", "Al - fiyah 356-395 tamyiz - Copy.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 396-460", "Al - fiyah 396-460.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 457-507", "Al - fiyah 457-507.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 506-551", "Al - fiyah 506-551.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 552-597", "Al - fiyah 552-597.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 598-654", "Al - fiyah 598-654.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 655-694", "Al - fiyah 655-694.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 695-750", "Al - fiyah 695-750.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 750-807", "Al - fiyah 750-807.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 808-855", "Al - fiyah 808-855.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 855-882", "Al - fiyah 855-882.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 881-944", "Al - fiyah 881-944.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 943-986", "Al - fiyah 943-986.mp3"));
        jcAudios.add(JcAudio.createFromAssets("Al - fiyah 986-1002", "Al - fiyah 986-1002.mp3"));

        // adapterSetup reads the playlist back from the player, so this call must come before it.
        // The null second argument passes no status listener.
        jcPlayerView.initPlaylist(jcAudios, null);


    //Adapter setup
        adapterSetup();

        // Runs whatever the network state is, and assigns appUpdateManager, which onDestroy uses
        // later.
        appInApdate();

        // iklan banner
        frameLayout = findViewById(R.id.adContainerView);
        // The network is checked only once, at creation. An offline launch gets no banner, no
        // interstitial and no app-open manager for the life of this activity.
        if (isNetworkAvaliable(this)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Both loads wait for SDK initialization to finish; loadAd uses frameLayout,
                    // which was looked up just above.
                    loadAd();
                    loadIntertitial(); //interstisial

                }
            });
            appOpenManager = new AppOpenManager(getApplication());
            }
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Undoes the registerListener call in appInApdate so the install listener does not
            // outlive the activity.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }


        private void appInApdate() {
            // Creates instance of the manager.
            appUpdateManager = AppUpdateManagerFactory.create(this);

            // Checks that the platform will allow the specified type of update.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // An available update that allows the FLEXIBLE type starts the download flow.
                // Otherwise, an update that is already downloaded but not yet installed gets the
                // restart snackbar at once, and any other state is only logged.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                REQUEST_CODE
                        );
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate();
                } else {
                    Log.e(TAG, "checkForAppUpdateAvailability: something else");
                }
            });

            // Handles a flexible download that finishes while the activity is alive, so the
            // restart prompt appears without relaunching the app.
            installStateUpdatedListener = installState -> {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate();
                }
            };
            if (appUpdateManager != null) {
                appUpdateManager.registerListener(installStateUpdatedListener);
            }
        }

        private void popupSnackbarForCompleteUpdate() {
            // LENGTH_INDEFINITE keeps the prompt on screen until the user acts. RESTART calls
            // completeUpdate, which installs the downloaded update and restarts the app.
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.activity_main),
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
            snackbar.setActionTextColor(
                    getResources().getColor(R.color.white));
            snackbar.show();
        }

        // loadIntertitial
        public void loadIntertitial() {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The ad unit id is read from a string resource.
            InterstitialAd.load(this, getString(R.string.ADS_INTERTISIAL), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);

                    // The loaded ad is held back for 50 seconds (50 * 1000 ms) before being
                    // stored. Taps during that window find mInterstitialAd still null and show
                    // nothing. The Handler posts to the Looper of the thread running this
                    // callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInterstitialAd = interstitialAd;
                            Log.d(TAG, "IKLAN MUNCUL 1");
                        }
                    }, 50 * 1000);

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load is only logged and is not retried here, so mInterstitialAd
                    // stays null.
                    Log.d(TAG, "IKLAN TIDAK MUNCUL 1");
                }
            });
        }

        //LOAD ADS
        public void loadAd() {
            // The AdView goes into the container before it has a size. The ad size is chosen later
            // from the container's measured width.
            adView = new AdView(this);
            frameLayout.addView(adView);
            frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is never removed, so this early return turns every later layout
                    // pass into a no-op.
                    if (initialLayoutComplete) {
                        return;
                    }
                    initialLayoutComplete = true;
                    loadBanner();
                }
            });
        }

        public void loadBanner() {
            // The unit id and size are set before loadAd. The size depends on frameLayout having
            // been laid out, which the layout callback guarantees.
            adView.setAdUnitId(getString(R.string.ADS_BANNER));
            adView.setAdSize(getAdSize());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        private AdSize getAdSize() {
            // Determine the screen width (less decorations) to use for the ad width.
            Rect bounds = null;
            // Window bounds are read only on API 30 (R) and above, where getCurrentWindowMetrics
            // exists; on older versions bounds stays null.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bounds = this.getWindowManager().getCurrentWindowMetrics().getBounds();
            }

            // The container's width in pixels, which is 0 if it has not been measured yet.
            float widthPixels = frameLayout.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (widthPixels == 0) {
                // The fallback uses the window bounds when available and the display metrics
                // otherwise.
                widthPixels = bounds != null ? bounds.width() : getResources().getDisplayMetrics().widthPixels;
            }

            float density = getResources().getDisplayMetrics().density;
            // Converts pixels to dp, which the adaptive size call takes. For example, 1080 px at
            // density 2.75 gives 392.7, and the int cast truncates it to 392 dp.
            int adWidth = (int) (widthPixels / density);

            // The SDK picks the banner height for this width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }

        public static boolean isNetworkAvaliable(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks the legacy network types 0 (mobile) and 1 (Wi-Fi). Each result is
            // null-checked before its state is read, and a CONNECTED state on either one counts as
            // online.
            if ((cm.getNetworkInfo(0) != null && cm.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(1) != null && cm.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)) {
                Log.i(TAG,"ono internet");
                return true;
            }
            Log.i(TAG,"internet off");
            return false;
        }
        //KHUSUS SETINGAN ADAPTER
        private void adapterSetup() {
            // The adapter shares the player's own playlist, so a clicked position indexes the same
            // list that playAudio is given in onItemClick.
            AudioAdapter audioAdapter = new AudioAdapter(jcPlayerView.getMyPlaylist());

            audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Playback starts before the interstitial is shown, so any ad appears over the
                    // track that has just begun.
                    jcPlayerView.playAudio(jcPlayerView.getMyPlaylist().get(position));
                    showInterstitial();
                }

                // Delete clicks from the adapter are accepted but do nothing here, so the playlist
                // stays as built in onCreate.
                @Override
                public void onSongItemDeleteClicked(int position) {
                }
            });
            // A vertical, non-reversed list, so rows follow playlist order from the top.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(audioAdapter);
        }

    private void showInterstitial() {

        // This is null when the launch was offline, when the load failed, or when the 50-second
        // hold has not yet passed.
        if (mInterstitialAd != null){
            mInterstitialAd.show(this);
        } else {
            Log.d(TAG, "IKLAN INTERSTISIAL TIDAK MUNCUL");
        }
    }

}
