package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

/**
 * Shows the page of the "URL" extra under the toolbar title of the "TITLE" extra, with the
 * browser's refresh, share and banner, and buttons to the hub and the notifications page.
 */
public class SocialActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getIntent().getStringExtra("TITLE"));
    }

    @Override
    int layout() {
        return R.layout.activity_social;
    }

    @OnClick(R.id.home)
    void home() {
        Intent intent = new Intent(this, MiddleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.notification)
    void notification() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/notifications.php");
        startActivity(in);
    }

    // The title stays the one the hub gave, not the page's.
    @Override
    public void onPageFinished() {
        refreshLayout.setRefreshing(false);
    }
}
