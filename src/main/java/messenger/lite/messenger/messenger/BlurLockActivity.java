/*
 * Gates entry to the app behind a numeric code kept in prefs "fb": onCreate either arms the lock
 * view with the stored PASS or calls goOn at once. Both paths end in goOn, which picks the next
 * screen from the FROM extra and then finishes this activity, so back never returns to the lock.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.blurlockview.BlurLockView;

/**
 * Lock screen. With PASSSET == 1 in prefs "fb" it asks for PASS; otherwise it goes on at once.
 */
public class BlurLockActivity extends AppCompatActivity implements BlurLockView.b {

    @BindView(R.id.blur_lock_view)
    BlurLockView blurLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_lock);
        // Binding must follow setContentView, so that blurLockView exists before the prefs branch
        // below uses it.
        ButterKnife.bind(this);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "fb", 0);
        if (prefs.getInt("PASSSET", 0) == 1) {
            blurLockView.setOnPasswordInputListener(this);
            blurLockView.setTitle("Enter Your Password");
            blurLockView.setRightButton("Clear");
            blurLockView.setLeftButton("");
            blurLockView.setType$19fd396f(com.nightonke.blurlockview.b.NUMBER);
            // If PASS is missing from the prefs, the fallback string becomes the code to match.
            blurLockView.setCorrectPassword(prefs.getString("PASS", "qwerty"));
        } else {
            goOn();
        }
    }

    @Override
    public void a(String s) {
        goOn();
    }

    @Override
    public void b(String s) {
        // A wrong entry only shows a toast: the activity stays open and nothing is started, as
        // PassCodeTest.lockScreen checks.
        Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show();
    }

    // FROM == 1 comes from the drawer's passcode item, which leads to the passcode settings.
    private void goOn() {
        if (getIntent().getIntExtra("FROM", 0) == 1) {
            startActivity(new Intent(this, PassCodeActivity.class));
        } else {
            startActivity(new Intent(this, MiddleActivity.class));
        }
        // finish() runs in both branches, including the no-password path taken straight from
        // onCreate.
        finish();
    }
}
