/*
 * Second step of setting a passcode: the user must retype the code passed in the "CONFIRM" extra.
 * A match stores it as "PASS" in the "fb" preferences, sets "PASSSET" to 1 and returns to
 * PassCodeActivity. A mismatch shows a toast and leaves the screen open for another try.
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

public class ConfirmPassCodeActivity extends AppCompatActivity implements BlurLockView.b {

    @BindView(R.id.blur_lock_view)
    BlurLockView blurLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The expected code comes from openConfirmScreen in CreatePassCodeActivity.
        String value = getIntent().getStringExtra("CONFIRM");
        setContentView(R.layout.activity_confirm_pass_code);
        ButterKnife.bind(this);
        blurLockView.setOnPasswordInputListener(this);
        blurLockView.setTitle("Confirm Password");
        blurLockView.setRightButton("Clear");
        blurLockView.setLeftButton("");
        blurLockView.setType$19fd396f(com.nightonke.blurlockview.b.NUMBER);
        blurLockView.setCorrectPassword(value);
    }

    @Override
    public void a(String s) {

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "fb", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("PASSSET", 1);
        editor.putString("PASS", s);
        // commit writes synchronously, so the new code is stored before the next activity starts.
        editor.commit();

        Intent i = new Intent(this, PassCodeActivity.class);
        // CLEAR_TOP closes the activities above an existing PassCodeActivity in the task instead
        // of stacking another copy over them.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    @Override
    public void b(String s) {
        Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while confirming the passcode.
    }
}
