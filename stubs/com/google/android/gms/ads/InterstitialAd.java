// Stand-in for the AdMob SDK's InterstitialAd: no ad server answers here, so an interstitial
// never loads. Its loaded state a.a() stays false, a() shows nothing, and only a test calls the
// listener it keeps, as the SDK would report a load or a failure.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public final State a = new State();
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

    // Show: nothing was loaded, so there is nothing to show.
    public void a() {
    }

    public static class State {

        // Is loaded.
        public boolean a() {
            return false;
        }
    }
}
