/*
 * Shows an interstitial ad while the splash layout is up, then opens BlurLockActivity and
 * finishes. onCreate builds and loads the ad request, installs a listener, and posts a 3500 ms
 * fallback. The listener callbacks and the fallback share the waitingForAd flag, and each exit
 * path clears it before leaving. The request carries the non-personalised extra when the stored
 * preference is false.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    /**
     * Every path that leaves for BlurLockActivity clears this first, so a late load callback then
     * skips calling interstitialAd.show().
     */
    boolean waitingForAd = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The builder stays unbuilt until the preference check below has had the chance to add
        // extras to it.
        AdRequest.Builder request = new AdRequest.Builder().addTestDevice("B7C574B09A2478EE03395F8725AE6208");

        if (!PrefsHelper.isPersonalised()) {
            // Ask for non-personalised ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            request.a(AdMobAdapter.class, extras);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(request.build());

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void a() {
                super.a();
                if(waitingForAd)
                    interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Clearing the flag first stops the 3500 ms fallback from starting
                // BlurLockActivity a second time.
                waitingForAd = false;
                startActivity(new Intent(SplashActivity.this, BlurLockActivity.class));
                finish();
            }

            @Override
            public void b() {
                super.b();
            }

            @Override
            public void c() {
                super.c();
                // Same exit as a failed load, so reaching c() also ends the splash and disarms the
                // fallback.
                waitingForAd = false;
                startActivity(new Intent(SplashActivity.this, BlurLockActivity.class));
                finish();
            }
        });

        // Fallback after 3500 ms, unless a listener has already moved on. If interstitialAd.isLoaded() is
        // false it moves on; otherwise it calls interstitialAd.show() itself.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!waitingForAd) return;
                if (!interstitialAd.isLoaded()) {
                    Log.d("rowan", interstitialAd.isLoaded()+ "");
                    waitingForAd = false;
                    startActivity(new Intent(SplashActivity.this, BlurLockActivity.class));
                    finish();
                } else interstitialAd.show();
            }
        };
        // new Handler() uses the looper of the thread running onCreate, which is the main thread,
        // so run() executes on the UI thread about 3500 ms later.
        new Handler().postDelayed(runnable, 3500);
    }
}
