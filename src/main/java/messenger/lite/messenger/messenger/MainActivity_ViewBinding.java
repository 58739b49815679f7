/*
 * Connects MainActivity's annotated fields and click methods to the views of its layout, and later
 * undoes that connection. The constructor looks up each required view in the given root and
 * assigns the typed fields on the activity. It also attaches one listener per clickable view that
 * calls the matching activity method, and keeps those views here so unbind can detach them. unbind
 * works once: it clears the activity's fields and the listeners, and a second call throws.
 */
package messenger.lite.messenger.messenger;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it doubles as the flag that unbind has already
     * run.
     */
    private MainActivity activity;
    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View profileImageView;
    private View shareView;
    private View downloadsView;
    private View notificationView;
    private View homeView;
    private View jumpToTopView;
    private View topStoryView;
    private View recentStoryView;
    private View addPhotoView;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.activity = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // a different type, so a layout without one of these views fails here rather than later.
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", MyAdvancedWebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.floatingActionMenu = Utils.findRequiredViewAsType(view, R.id.menu_red, "field 'floatingActionMenu'", FloatingActionMenu.class);
        // image_profile is both a field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        View view1 = Utils.findRequiredView(view, R.id.image_profile, "field 'profImage' and method 'openDrawer'");
        target.profImage = Utils.castView(view1, R.id.image_profile, "field 'profImage'", CircleImageView.class);
        this.profileImageView = view1;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs openDrawer once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.openDrawer();
            }
        });
        // The remaining clickable views are not stored on the activity; they are looked up only to
        // attach their handlers.
        this.shareView = Utils.findRequiredView(view, R.id.share, "method 'share'");
        this.shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.share();
            }
        });
        this.downloadsView = Utils.findRequiredView(view, R.id.downloads, "method 'downloads'");
        this.downloadsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.downloads();
            }
        });
        this.notificationView = Utils.findRequiredView(view, R.id.notification, "method 'notification'");
        this.notificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.notification();
            }
        });
        this.homeView = Utils.findRequiredView(view, R.id.home, "method 'home'");
        this.homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.home();
            }
        });
        this.jumpToTopView = Utils.findRequiredView(view, R.id.fab1, "method 'jumpToTop'");
        this.jumpToTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.jumpToTop();
            }
        });
        this.topStoryView = Utils.findRequiredView(view, R.id.fab2, "method 'topStory'");
        this.topStoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.topStory();
            }
        });
        this.recentStoryView = Utils.findRequiredView(view, R.id.fab3, "method 'recentStory'");
        this.recentStoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.recentStory();
            }
        });
        this.addPhotoView = Utils.findRequiredView(view, R.id.fab4, "method 'addPhoto'");
        this.addPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.addPhoto();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.activity;
        // A second unbind finds the activity already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Only the fields this class set are cleared; the header views and preferences assigned in
        // onCreate stay as they are.
        target.webView = null;
        target.refreshLayout = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.tabLayout = null;
        target.floatingActionMenu = null;
        target.profImage = null;

        // The listeners capture the activity, so detaching them stops these views from keeping a
        // reference to it.
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        downloadsView.setOnClickListener(null);
        downloadsView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        jumpToTopView.setOnClickListener(null);
        jumpToTopView = null;
        topStoryView.setOnClickListener(null);
        topStoryView = null;
        recentStoryView.setOnClickListener(null);
        recentStoryView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
    }
}
