// Stand-in for the AdMob SDK's AdListener: a() loaded, onAdFailedToLoad(code), b() opened,
// c() closed. All bodies are empty; callers override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }
}
