/*
 * Connects MiddleActivity's injected fields and click handlers to the views of its layout. The
 * constructor looks up each id in source and stores three of the views into the target's fields.
 * It keeps each clickable view in a private field and installs a DebouncingOnClickListener that
 * calls the matching handler. unbind reverses this exactly once: it clears the target fields,
 * removes every listener and drops the view references, and a second call throws.
 */
package messenger.lite.messenger.messenger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and one reference per clickable view, so unbind can remove exactly the
 * listeners the constructor installed.
 */
public class MiddleActivity_ViewBinding implements Unbinder {
    private MiddleActivity target;

    private View othersView;

    private View shareView;

    private View notificationView;

    private View feedView;

    private View friendsView;

    private View messengerView;

    private View searchView;

    private View privacyPolicyView;

    private View twitterView;

    private View instagramView;

    private View linkedinView;

    private View pinterestView;

    private View redditView;

    public MiddleActivity_ViewBinding(final MiddleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The description string names the field in that error.
        target.layout = Utils.findRequiredViewAsType(source, R.id.image_box, "field 'layout'", RelativeLayout.class);
        target.adBox = Utils.findRequiredViewAsType(source, R.id.ad_box, "field 'adBox'", LinearLayout.class);
        // others is both a field and a click target, so a single lookup serves both. castView
        // checks that it is a ViewGroup for the field, and the raw view receives the listener.
        view = Utils.findRequiredView(source, R.id.others, "field 'others' and method 'others'");
        target.others = Utils.castView(view, R.id.others, "field 'others'", ViewGroup.class);
        othersView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before doClick forwards to the
        // handler. The handlers take no arguments, so p0 is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.others();
            }
        });
        // Views bound only for clicks get no target field; only their reference is kept here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.share, "method 'share'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification, "method 'notification'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notification();
            }
        });
        view = Utils.findRequiredView(source, R.id.feed, "method 'feed'");
        feedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feed();
            }
        });
        view = Utils.findRequiredView(source, R.id.friends, "method 'friends'");
        friendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friends();
            }
        });
        view = Utils.findRequiredView(source, R.id.messenger, "method 'messenger'");
        messengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.messenger();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'privacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "method 'twitter'");
        twitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.twitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.instagram, "method 'instagram'");
        instagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.instagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.pinterest, "method 'pinterest'");
        pinterestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pinterest();
            }
        });
        view = Utils.findRequiredView(source, R.id.linkedin, "method 'linkedin'");
        linkedinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linkedin();
            }
        });
        view = Utils.findRequiredView(source, R.id.reddit, "method 'reddit'");
        redditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reddit();
            }
        });
    }

    @Override
    public void unbind() {
        MiddleActivity target = this.target;
        // Clearing this.target first makes a repeated unbind fail at once with
        // IllegalStateException instead of reaching the already-null view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the target's fields lets the activity drop its view references. Code in the
        // activity must not use layout, adBox or others after unbind.
        target.layout = null;
        target.adBox = null;
        target.others = null;

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the activity and would otherwise keep it reachable through the views.
        othersView.setOnClickListener(null);
        othersView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        feedView.setOnClickListener(null);
        feedView = null;
        friendsView.setOnClickListener(null);
        friendsView = null;
        messengerView.setOnClickListener(null);
        messengerView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        twitterView.setOnClickListener(null);
        twitterView = null;
        instagramView.setOnClickListener(null);
        instagramView = null;
        pinterestView.setOnClickListener(null);
        pinterestView = null;
        linkedinView.setOnClickListener(null);
        linkedinView = null;
        redditView.setOnClickListener(null);
        redditView = null;
    }
}
