/*
 * First step of setting a passcode. Whatever code the user enters is passed to
 * ConfirmPassCodeActivity in the "CONFIRM" extra, and this screen closes.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nightonke.blurlockview.BlurLockView;

public class CreatePassCodeActivity extends AppCompatActivity implements BlurLockView.b {

    @BindView(R.id.blur_lock_view)
    BlurLockView blurLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pass_code);
        ButterKnife.bind(this);
        blurLockView.setOnPasswordInputListener(this);
        blurLockView.setTitle("Input New Password");
        blurLockView.setRightButton("Clear");
        blurLockView.setLeftButton("");
        blurLockView.setType$19fd396f(com.nightonke.blurlockview.b.NUMBER);
        // The lock view needs an expected value, but both its callbacks call openConfirmScreen, so
        // this value only decides which callback fires, not where the user goes.
        blurLockView.setCorrectPassword("1234");
    }

    @Override
    public void a(String s) {
        openConfirmScreen(s);
    }

    @Override
    public void b(String s) {
        openConfirmScreen(s);
    }

    private void openConfirmScreen(String s) {
        Intent i = new Intent(this, ConfirmPassCodeActivity.class);
        i.putExtra("CONFIRM", s);
        startActivity(i);
        // finish drops this screen so it is not left under the confirmation screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while creating the passcode.
    }
}
