// Stand-in for the AdMob SDK's NativeAd (c) and its Image (c.b), whose a() gives the drawable.
// Here native ads are only those a run or test builds and hands to the ad loader (b_2.serve).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class c {

    public abstract static class b {

        public abstract Drawable a();
    }
}
