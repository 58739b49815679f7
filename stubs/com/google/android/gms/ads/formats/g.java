// Stand-in for the AdMob SDK's NativeAppInstallAd (g): a plain holder of the assets it is built
// with, for a run or test to hand to the ad loader (b_2.serve). g.a_2 is its loaded listener.
package com.google.android.gms.ads.formats;

public class g extends c {

    private final c.b icon;
    private final CharSequence price;
    private final CharSequence store;
    private final Double starRating;

    public g(CharSequence headline, CharSequence body, CharSequence callToAction, c.b icon,
             CharSequence price, CharSequence store, Double starRating) {
        super(headline, body, callToAction);
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    // Icon.
    public c.b e() {
        return icon;
    }

    // Price.
    public CharSequence i() {
        return price;
    }

    // Store.
    public CharSequence h() {
        return store;
    }

    // Star rating.
    public Double g() {
        return starRating;
    }

    public interface a_2 {

        void a(g ad);
    }
}
