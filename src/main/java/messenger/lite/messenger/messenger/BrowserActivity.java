/*
 * Hosts a MyAdvancedWebView inside a pull-to-refresh layout. onCreate binds the views, registers
 * this activity as the web view's listener, then loads the URL extra and a banner ad. Page
 * callbacks drive the refresh spinner, external links go to another app, and back walks the web
 * history before closing. Subclasses swap the layout through layout().
 */
package messenger.lite.messenger.messenger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Opened from a push notification: shows the page of the "URL" extra, titled with the page's own
 * title.
 */
public class BrowserActivity extends AppCompatActivity implements MyAdvancedWebView.WebViewListener {

    @BindView(R.id.web_view)
    MyAdvancedWebView webView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.notification)
    ImageView notification;
    @BindView(R.id.ad_view)
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is called before binding, so a subclass's override decides which view tree
        // ButterKnife binds; every id bound above must exist in that tree.
        setContentView(layout());
        ButterKnife.bind(this);
        // The listener must be set before loadUrl, because the clients installed by initialize
        // call it from the first page event on.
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
        adView.loadAd(new AdRequest.Builder().build());
    }

    int layout() {
        return R.layout.activity_browser;
    }

    @OnClick(R.id.share)
    void share() {
        MainActivity.shareApp(this);
    }

    @Override
    public void onPageStarted() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished() {
        toolbarTitle.setText(webView.getTitle());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageError() {
        // On an error only the spinner stops; the title keeps its previous text.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onExternalPageRequest(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app to handle the link, the error is only logged, and the web view stays on
            // its current page because the load was already refused.
            Log.e("shouldOverrideUrlLoad", "" + e.getMessage());
        }
    }

    @Override
    public void onLoadResource(String url) {
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
