// Stand-in for the AdMob SDK's InterstitialAd: no ad server answers here, so an interstitial
// never loads. isLoaded() stays false, show() shows nothing, and only a test calls the listener
// it keeps, as the SDK would report a load or a failure.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    // Nothing was loaded, so there is nothing to show.
    public void show() {
    }
}
