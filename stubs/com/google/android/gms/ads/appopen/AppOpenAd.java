// Stand-in for the AdMob SDK (an ad service, not served here): no network, no real ads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Calls back at once and succeeds for any non-empty id, unlike the real SDK's asynchronous
     * network load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        if (adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError());
        } else {
            callback.onAdLoaded(new AppOpenAd(adUnitId));
        }
    }

    public void show(Activity activity) {
        Log.i("Ads", "app open ad " + adUnitId + " shown");
    }
}
