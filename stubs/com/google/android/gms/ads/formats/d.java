// Stand-in for the AdMob SDK's NativeAdOptions (d) and its Builder (d.a_2): carries no options;
// the ad loader stand-in ignores them.
package com.google.android.gms.ads.formats;

public class d {

    public static class a_2 {

        // Build.
        public d a() {
            return new d();
        }
    }
}
