/*
 * Makes the user re-enter the stored numeric passcode before a new one can be set. The lock view
 * checks input against the value saved under "PASS" in the "fb" preferences. A match opens
 * CreatePassCodeActivity and closes this screen, a mismatch shows a toast, and the left button
 * closes the screen.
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

public class ChangePassCodeActivity extends AppCompatActivity implements BlurLockView.a_2, BlurLockView.b {

    @BindView(R.id.blur_lock_view)
    BlurLockView blurLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_code);
        ButterKnife.bind(this);
        blurLockView.setOnPasswordInputListener(this);
        blurLockView.setTitle("Enter Your Current Password");
        blurLockView.setRightButton("Clear");
        blurLockView.setLeftButton("Cancel");
        blurLockView.setOnLeftButtonClickListener(this);
        blurLockView.setType$19fd396f(com.nightonke.blurlockview.b.NUMBER);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "fb", 0);
        // If no passcode has been saved yet, the default string given here is what the lock view
        // expects.
        blurLockView.setCorrectPassword(prefs.getString("PASS", "qwerty"));

    }


    @Override
    public void b(String s) {
        Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(String s) {
        Intent i = new Intent(this, CreatePassCodeActivity.class);
        startActivity(i);
        // finish removes this screen so it is not left under the creation screen.
        finish();
    }

    @Override
    public void z_() {
        finish();
    }
}
