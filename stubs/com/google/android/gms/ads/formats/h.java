// Stand-in for the AdMob SDK's NativeContentAd (h): a plain holder of the assets it is built
// with, for a run or test to hand to the ad loader (b_2.serve). h.a_2 is its loaded listener.
package com.google.android.gms.ads.formats;

import java.util.List;

public class h extends c {

    private final CharSequence advertiser;
    private final List<c.b> images;
    private final c.b logo;

    public h(CharSequence headline, CharSequence body, CharSequence callToAction,
             CharSequence advertiser, List<c.b> images, c.b logo) {
        super(headline, body, callToAction);
        this.advertiser = advertiser;
        this.images = images;
        this.logo = logo;
    }

    // Advertiser.
    public CharSequence g() {
        return advertiser;
    }

    // Images.
    public List<c.b> c() {
        return images;
    }

    // Logo.
    public c.b e() {
        return logo;
    }

    public interface a_2 {

        void a(h ad);
    }
}
