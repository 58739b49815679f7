package messenger.lite.messenger.messenger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the page of the "URL" extra under the toolbar title of the "TITLE" extra.
 */
public class SocialActivity extends AppCompatActivity implements MyAdvancedWebView.WebViewListener {

    @BindView(R.id.web_view)
    MyAdvancedWebView webView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ad_view)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        ButterKnife.bind(this);
        toolbarTitle.setText(getIntent().getStringExtra("TITLE"));
        webView.setListener(this, this);
        webView.initialize();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("URL"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        adView.a(new AdRequest.Builder().build());
    }

    @OnClick(R.id.home)
    void home() {
        Intent intent = new Intent(this, MiddleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.share)
    void share() {
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String stringTemp = "Get this ultra fast app for facebook and messenger Download now: " + shareBody;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Messenger Plus");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, stringTemp);
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    @OnClick(R.id.notification)
    void notification() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/notifications.php");
        startActivity(in);
    }

    @Override
    public void onPageStarted() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageError() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onExternalPageRequest(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("shouldOverrideUrlLoad", "" + e.getMessage());
        }
    }

    @Override
    public void onLoadResource(String url) {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
