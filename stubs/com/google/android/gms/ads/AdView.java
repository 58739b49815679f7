// Stand-in for the AdMob SDK's banner AdView: a plain empty FrameLayout. No ad server answers
// here, so a banner never loads and nothing is called back.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Never loads.
    public void loadAd(AdRequest request) {
    }
}
