/*
 * Settings screen for an app passcode, turned on and off by a switch and a card. The state is kept
 * as the int "PASSSET" (1 for on, 0 for off) in the "fb" shared preferences. Turning it on opens
 * CreatePassCodeActivity, while turning it off clears the flag at once. The screen also loads a
 * banner in onCreate, and a new interstitial on each onStart and onResume that the listener's a()
 * shows.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PassCodeActivity extends AppCompatActivity {

    @BindView(R.id.passcode_switch)
    Switch passcodeSwitch;
    @BindView(R.id.change_passcode)
    CardView changePassView;
    private SharedPreferences prefs;
    @BindView(R.id.ad_view)
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        ButterKnife.bind(this);
        // Mode 0 is MODE_PRIVATE. Any PASSSET value other than 1 counts as off and is rewritten to
        // 0 by disablePasscode.
        prefs = getApplicationContext().getSharedPreferences("fb", 0);
        if (prefs.getInt("PASSSET", 0) == 1) {
            passcodeSwitch.setChecked(true);
        } else {
            disablePasscode();
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void disablePasscode() {
        passcodeSwitch.setChecked(false);
        changePassView.setEnabled(false);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("PASSSET", 0);
        // commit writes synchronously, so the cleared flag is stored before the method returns.
        editor.commit();
    }

    @OnClick(R.id.back_button)
    void back() {
        finish();
    }

    @OnClick(R.id.passcode_switch)
    void passcode() {
        // Runs after the switch has toggled itself, so isChecked gives the new state. Switching on
        // only opens the creation screen and writes no PASSSET value here.
        if (passcodeSwitch.isChecked()) {
            startActivity(new Intent(PassCodeActivity.this, CreatePassCodeActivity.class));
        } else {
            disablePasscode();
        }
    }

    @OnClick(R.id.change_passcode)
    void changePassCode() {
        startActivity(new Intent(PassCodeActivity.this, ChangePassCodeActivity.class));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void loadInterstitialAd() {
        Log.d("AppLog", "CALLED");
        // Each call replaces the field with a new ad. The listener reads the field when a() fires,
        // so it shows whichever ad the field holds at that moment.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("B7C574B09A2478EE03395F8725AE6208");
        if (!PrefsHelper.isPersonalised()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        interstitialAd.loadAd(builder.build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("AppLog", "FAILED" + i);
            }

            @Override
            public void a() {
                interstitialAd.show();
                super.a();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadInterstitialAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    @OnClick(R.id.enable_passcode)
    void enablePassCode() {
        Log.d("AppLog", "CARD");
        // The card works as a toggle over the switch: when checked it turns the passcode off, and
        // when unchecked it checks the switch and opens the creation screen.
        if (passcodeSwitch.isChecked()) {
            disablePasscode();
        } else {
            passcodeSwitch.setChecked(true);
            startActivity(new Intent(PassCodeActivity.this, CreatePassCodeActivity.class));
        }
    }
}
