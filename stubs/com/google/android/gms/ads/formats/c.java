// Stand-in for the AdMob SDK's NativeAd (c), the base of both native ad kinds, holding the assets
// they share, and its Image (c.b), whose a() gives the drawable. Here native ads are only those a
// run or test builds and hands to the ad loader (b_2.serve).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class c {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;

    c(CharSequence headline, CharSequence body, CharSequence callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    // Headline.
    public CharSequence b() {
        return headline;
    }

    // Body.
    public CharSequence d() {
        return body;
    }

    // Call to action.
    public CharSequence f() {
        return callToAction;
    }

    public abstract static class b {

        public abstract Drawable a();
    }
}
