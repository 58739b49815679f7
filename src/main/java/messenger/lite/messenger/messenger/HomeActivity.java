/*
 * Login screen built on the Facebook LoginButton, asking for the public_profile permission. An
 * anonymous i object handles the outcomes: its a(Object) stores a user name, a profile string and
 * a token in the "fb" preferences. All three of its methods then open MiddleActivity and close
 * this screen. That object is wrapped and put into the map of the d instance under the key from
 * d.b.Login.a(), and onActivityResult hands every result to that same instance. Any exception
 * during setup finishes the activity.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.f;
import com.facebook.i;
import com.facebook.internal.d;
import com.facebook.internal.w;
import com.facebook.k;
import com.facebook.login.m;
import com.facebook.login.m$1;
import com.facebook.login.o;
import com.facebook.login.widget.LoginButton;
import com.facebook.y;

public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.login_button)
    LoginButton loginButton;
    @BindView(R.id.abc)
    TextView abc;

    SharedPreferences prefs;
    f callbackManager;

    /**
     * Results go to callbackManager before the superclass sees them; it is assigned in onCreate,
     * which runs first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        try {
            callbackManager = new d();
            loginButton.setReadPermissions("public_profile");

            i callback = new i() {
                @Override
                public void a(Object result) {
                    o loginResult = (o) result;
                    y profile = y.a();
                    String userName = profile.b;
                    // The three values go to the same "fb" file through separate edits. Each
                    // commit is synchronous, so all three are stored before MiddleActivity starts.
                    prefs = getApplicationContext().getSharedPreferences(
                            "fb", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("userName", userName);
                    editor.commit();
                    String userProfileString = profile.c().toString();
                    prefs = getApplicationContext().getSharedPreferences(
                            "fb", 0);
                    editor = prefs.edit();
                    editor.putString("userProfile", userProfileString);
                    editor.commit();
                    String accessToken = loginResult.a.d_3;
                    prefs = getApplicationContext().getSharedPreferences(
                            "fb", 0);
                    editor = prefs.edit();
                    editor.putString("accessToken", accessToken);
                    editor.commit();

                    Intent intent2 = new Intent(HomeActivity.this, MiddleActivity.class);
                    startActivity(intent2);
                    finish();


                }

                @Override
                public void a() {
                    Intent intent2 = new Intent(HomeActivity.this, MiddleActivity.class);
                    startActivity(intent2);
                    finish();

                }

                @Override
                public void a(k error) {
                    Log.d("jordan", "ERROR" + error.getMessage());
                    Intent intent2 = new Intent(HomeActivity.this, MiddleActivity.class);
                    startActivity(intent2);
                    finish();
                }

            };

            // Register the login callback with the callback manager.
            m loginManager = loginButton.getLoginManager();
            // callbackManager was just assigned a new d, so this check always passes here.
            if (!(callbackManager instanceof d)) {
                throw new k("Unexpected CallbackManager, please use the provided Factory.");
            }
            d callbackManagerImpl = (d) callbackManager;
            int loginRequestCode = d.b.Login.a();
            // The login manager and callback are wrapped in an m$1. After w.a is called on it, it
            // is put into the d instance's map under the code from d.b.Login.a().
            m$1 loginCallback = new m$1(loginManager, callback);
            w.a(loginCallback, "callback");
            callbackManagerImpl.a.put(loginRequestCode, loginCallback);
        } catch (Exception e) {
            finish();
        }
    }
}
