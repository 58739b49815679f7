/*
 * Binds SocialActivity to its layout. The constructor finds the web view, refresh layout, toolbar
 * title and ad view by id in source and assigns them to the activity's fields. It then attaches
 * debounced click listeners that call home(), share() and notification(). The three button views
 * are kept here only so unbind() can detach their listeners. unbind() clears the activity's fields
 * and those listeners, and throws on a second call.
 */
package messenger.lite.messenger.messenger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  private View homeButton;
  private View shareButton;
  private View notificationButton;

  public SocialActivity_ViewBinding(final SocialActivity target, View source) {
    this.target = target;

    // Each lookup throws at construction when its id is missing from source, rather than leaving a
    // field null for later code to trip over.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyAdvancedWebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home, "method 'home'");
    homeButton = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls home() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.home();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'notification'");
    notificationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.notification();
      }
    });
  }

  @Override
  public void unbind() {
    SocialActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind() fail at the guard above rather than calling
    // setOnClickListener on nulled buttons.
    this.target = null;

    target.webView = null;
    target.refreshLayout = null;
    target.toolbarTitle = null;
    target.adView = null;

    homeButton.setOnClickListener(null);
    homeButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    notificationButton.setOnClickListener(null);
    notificationButton = null;
  }
}
