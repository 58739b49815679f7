package messenger.lite.messenger.messenger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.google.android.gms.ads.AdView;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    private View shareView;

    public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
        this.target = target;

        View view;
        target.webView = b.a(source, R.id.web_view, "field 'webView'", MyAdvancedWebView.class);
        target.refreshLayout = b.a(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.toolbarTitle = b.a(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.notification = b.a(source, R.id.notification, "field 'notification'", ImageView.class);
        target.adView = b.a(source, R.id.ad_view, "field 'adView'", AdView.class);
        view = b.a(source, R.id.share, "method 'share'");
        shareView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public final void a() {
                target.share();
            }
        });
    }
}
