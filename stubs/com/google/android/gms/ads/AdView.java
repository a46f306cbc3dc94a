// Stand-in for the AdMob SDK (an ad service, not served here): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        // Only logs; AdMob would request and display an ad.
        Log.i("Ads", "banner " + adUnitId + " loaded, " + adSize.getWidth() + "x" + adSize.getHeight() + " dp");
    }
}
