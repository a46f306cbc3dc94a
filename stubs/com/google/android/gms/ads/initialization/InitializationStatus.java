// Stand-in for the AdMob SDK (an ad service, not served here): no network, no real ads.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
