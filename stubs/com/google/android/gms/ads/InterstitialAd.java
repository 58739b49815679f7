// Stand-in for the AdMob SDK's InterstitialAd: no ad server answers here, so an interstitial
// never loads. Its loaded state a.a() stays false, no listener is ever called and a() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public final State a = new State();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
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
