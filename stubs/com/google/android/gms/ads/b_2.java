// Stand-in for the AdMob SDK's native AdLoader (b_2) and its Builder (b_2.a_2). No ad server
// answers here: loading delivers the ad a run or test handed over with serve(ad) (an app-install
// ad g or a content ad h) to the matching listener, then calls the AdListener's a() (loaded);
// with no such ad it reports no fill, onAdFailedToLoad(3). Delivery happens at once, inside the
// load call, and a delivered ad is used up.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.d;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.formats.h;

public class b_2 {

    private static final int ERROR_CODE_NO_FILL = 3;

    private static Object served;

    private final g.a_2 appInstallListener;
    private final h.a_2 contentListener;
    private final AdListener adListener;

    b_2(g.a_2 appInstallListener, h.a_2 contentListener, AdListener adListener) {
        this.appInstallListener = appInstallListener;
        this.contentListener = contentListener;
        this.adListener = adListener;
    }

    // Run/test hook: the ad (a g or an h) that the next matching load delivers.
    public static void serve(Object ad) {
        served = ad;
    }

    // Load.
    public void a(AdRequest request) {
        Object ad = served;
        if (ad instanceof g && appInstallListener != null) {
            served = null;
            appInstallListener.a((g) ad);
        } else if (ad instanceof h && contentListener != null) {
            served = null;
            contentListener.a((h) ad);
        } else {
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
            return;
        }
        if (adListener != null) {
            adListener.a();
        }
    }

    public static class a_2 {

        private g.a_2 appInstallListener;
        private h.a_2 contentListener;
        private AdListener adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(g.a_2 listener) {
            appInstallListener = listener;
            return this;
        }

        public a_2 a(h.a_2 listener) {
            contentListener = listener;
            return this;
        }

        public a_2 a(AdListener listener) {
            adListener = listener;
            return this;
        }

        // Native ad options: nothing here reads them.
        public a_2 a(d options) {
            return this;
        }

        // Build.
        public b_2 a() {
            return new b_2(appInstallListener, contentListener, adListener);
        }
    }
}
