/*
 * Wires a BrowserActivity to its inflated layout through Butter Knife. The constructor looks up
 * five required views by id and stores them in the activity's fields. It also routes clicks on the
 * share view to the activity's share method. unbind reverses all of this and may run only once
 * after construction.
 */
package messenger.lite.messenger.messenger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View shareView;

    public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyAdvancedWebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        // findRequiredView throws if the layout has no share view, so a layout without it fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.share, "method 'share'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind hits the check above and throws instead of nulling
        // the fields again.
        this.target = null;

        target.webView = null;
        target.refreshLayout = null;
        target.toolbarTitle = null;
        target.notification = null;
        target.adView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
