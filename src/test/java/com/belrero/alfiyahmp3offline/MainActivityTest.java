/*
 * Launches MainActivity under Robolectric and checks it through its views, the shadow media player
 * and the "Ads" log lines that the ad classes write. Before each test, every new MediaPlayer's
 * shadow is captured in player, and every data source reports media info so that prepare and start
 * succeed. launch builds the activity up to resume and drains the main looper; row scrolls the
 * list so that a position's view holder exists; logged counts "Ads" lines containing a text. The
 * tests cover titles, playback of a tapped row, banner sizing, interstitial timing, the app-open
 * ad on return and an offline start.
 */
package com.belrero.alfiyahmp3offline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jean.jcplayer.model.JcAudio;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShadowMediaPlayer player;
    private MainActivity activity;

    @Before
    public void watchPlayer() {
        // MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Fires for every MediaPlayer created, so player always holds the most recent one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs tasks posted during startup, such as layout passes and handler callbacks.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // RecyclerView only binds rows near the screen; without the scroll and idle,
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private long logged(String text) {
        // ShadowLog keeps the lines for the whole test, so counts add up across calls.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void startShowsPlayerAndThe21TitlesInOrder() {
        launch();
        assertTrue(activity.findViewById(R.id.jcplayer).getHeight() > 0);
        // 21 labels in list order; row i must read "Al - fiyah " followed by label i.
        String[] ranges = ("01-54 052-109 106-157 158-207 206-261 262-305 303-358 356-395 396-460 457-507 506-551"
                + " 552-597 598-654 655-694 695-750 750-807 808-855 855-882 881-944 943-986 986-1002").split(" ");
        assertEquals(21, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < ranges.length; i++) {
            TextView title = row(i).findViewById(R.id.audio_title);
            assertEquals("Al - fiyah " + ranges[i], title.getText().toString());
        }
    }

    @Test
    public void tapPlaysThatRowsAsset() throws Exception {
        launch();
        row(7).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Row 7 is the eighth label, "356-395", so the player's source must be this asset's
        // descriptor.
        try (AssetFileDescriptor asset = activity.getAssets().openFd("Al - fiyah 356-395 tamyiz - Copy.mp3")) {
            assertEquals(DataSource.toDataSource(asset), player.getDataSource());
        }
    }

    @Test
    public void everyPlaylistEntryOpensAnAsset() throws Exception {
        launch();
        for (JcAudio audio : activity.jcPlayerView.getMyPlaylist()) {
            // openFd throws IOException when a path names no asset, which fails the test.
            activity.getAssets().openFd(audio.getPath()).close();
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerLoadsOnceAfterFirstLayoutAtContainerWidthInDp() {
        launch();
        FrameLayout container = activity.findViewById(R.id.adContainerView);
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.ADS_BANNER), adView.getAdUnitId());
        assertEquals(container.getWidth() / 2, adView.getAdSize().getWidth());
        // A further layout pass must not load a second banner, so "banner" stays logged once.
        container.requestLayout();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logged("banner"));
    }

    @Test
    public void interstitialShowsOnlyOnTapAfterFiftySeconds() {
        launch();
        // At 49 s a tap shows no interstitial; one more second brings it to 50 s, and the next tap
        // must show exactly one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(49));
        row(0).performClick();
        assertEquals(0, logged("interstitial"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(0).performClick();
        assertEquals(1, logged("interstitial " + activity.getString(R.string.ADS_INTERTISIAL) + " shown"));
    }

    @Test
    public void appOpenAdShowsWhenAppReturnsToForeground() {
        ActivityController<MainActivity> controller = launch();
        String shown = "app open ad " + activity.getString(R.string.ADS_OPEN) + " shown";
        // Counted first because the first start in launch may already log a show; the
        // pause-stop-restart-resume cycle must add exactly one.
        long before = logged(shown);
        controller.pause().stop().restart().resume();
        assertEquals(before + 1, logged(shown));
    }

    private void network(int type, NetworkInfo.State state) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The NetworkInfo reports itself available but carries the given state, so the state alone
        // decides connectivity.
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    @Test
    public void offlineStartHasNoAdsAndStillPlays() {
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        launch();
        assertFalse(MainActivity.isNetworkAvaliable(activity));
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.adContainerView)).getChildCount());
        // No network at start means no app-open manager is created at all.
        assertNull(activity.appOpenManager);
        row(0).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Reconnecting Wi-Fi after launch must flip the check, so it reads the current state each
        // time.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(MainActivity.isNetworkAvaliable(activity));
    }
}
