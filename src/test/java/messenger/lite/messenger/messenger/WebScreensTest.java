/*
 * Robolectric tests for the WebView screens MainActivity, SocialActivity and BrowserActivity, read
 * back through ShadowWebView's record of loaded URLs, evaluated scripts and reloads. start
 * launches a screen with URL and TITLE extras, either of which may be null; next pops the next
 * started intent, or null; click presses a view and then runs one second of posted work. pull
 * calls the pull-to-refresh listener directly, and pageEvents checks that the refresh spinner
 * follows page start and finish. The tests cover tabs, drawer and toolbar actions, the file
 * chooser, video downloads, profile updates, the rate prompt and the rules for which URLs stay in
 * the app.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.webkit.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * Base page that MainActivity falls back to when it is given no URL or one that is not
     * allowed.
     */
    static final String FB = "https://m.facebook.com";

    static <T extends Activity> T start(Class<T> cls, String url, String title) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("URL", url).putExtra("TITLE", title);
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    static ShadowWebView web(Activity a) {
        // Each of these screens has a MyAdvancedWebView with the id web_view.
        return shadowOf((MyAdvancedWebView) a.findViewById(R.id.web_view));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fb", 0);
    }

    // A swipe ends in an animation that needs real drawing: call the listener it calls.
    static void pull(Activity a) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by name; if the support library names it
        // differently, getDeclaredField throws.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.refresh))).onRefresh();
    }

    static void click(View v) {
        v.performClick();
        // One second of looper time lets delayed handlers, such as menu close animations, finish
        // before the test checks the result.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static void pageEvents(Activity a, ShadowWebView w) {
        SwipeRefreshLayout s = a.findViewById(R.id.refresh);
        WebViewClient c = w.getWebViewClient();
        c.onPageStarted(null, "u", null);
        // Starting a page shows the spinner, and finishing it hides it again.
        assertTrue(s.isRefreshing());
        c.onPageFinished(null, "u");
        assertFalse(s.isRefreshing());
    }

    @Test
    public void mainPage() throws Exception {
        MainActivity a = start(MainActivity.class, FB + "/messages", null);
        ShadowWebView w = web(a);
        // The URL extra is the first page loaded.
        assertEquals(FB + "/messages", w.getLastLoadedUrl());
        pull(a);
        // A pull reloads the page once.
        assertEquals(1, w.getReloadInvocations());
        String[] tabs = {"/friends/center/requests/", "/messages", "#search_jewel", "#bookmarks_jewel", "/home.php"};
        // Tabs go 1, 2, 3, 4 and then 0, so tab 0 is picked only after it was unselected and its
        // listener really fires; i = 5 checks /home.php.
        for (int i = 1; i <= 5; i++) {
            a.tabLayout.getTabAt(i % 5).select();
            // Tabs 3 and 4 (search and bookmarks) run JavaScript in the page; the others load a
            // URL.
            String got = i == 3 || i == 4 ? w.getLastEvaluatedJavascript() : w.getLastLoadedUrl();
            assertTrue(got, got.contains(tabs[i - 1]));
        }
        pageEvents(a, w);
        // A finished page gets a script that hides page elements by setting display to 'none'.
        assertTrue(w.getLastEvaluatedJavascript().contains("display='none'"));
        WebViewClient c = w.getWebViewClient();
        // With a network connection, a load error does not replace the page.
        c.onReceivedError(null, -2, "x", "u");
        assertNull(w.getLastLoadData());
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the error loads an offline page that contains the no-connection
        // title.
        c.onReceivedError(null, -2, "x", "u");
        assertTrue(w.getLastLoadData().data.contains(a.getString(R.string.titleNoConnection)));
        // A link to another site is taken out of the WebView and opened with ACTION_VIEW.
        assertTrue(c.shouldOverrideUrlLoading(null, "https://other.example/p"));
        Intent view = next(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example/p", view.getDataString());
        w.pushEntryToHistory(FB);
        w.pushEntryToHistory(FB + "/x");
        // With two history entries, the first back press goes back in the WebView, and the second,
        // with no history left, finishes the activity.
        a.onBackPressed();
        assertEquals(1, w.getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void olderDevicesLogOutAndHideThroughScriptUrls() {
        MainActivity a = start(MainActivity.class, null, null);
        int sdk = Build.VERSION.SDK_INT;
        // Pretends the device runs API 18; finally restores the value, since a static field would
        // otherwise leak into other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            CookieManager.getInstance().setCookie(FB, "c=1");
            a.navigationView.getMenu().performIdentifierAction(R.id.nav_fb_logout, 0);
            // Logging out removes the site's cookies.
            assertNull(CookieManager.getInstance().getCookie(FB));
            a.onPageFinished();
            // Below API 19, where evaluateJavascript does not exist, the hiding script is loaded
            // as a javascript: URL.
            assertTrue(web(a).getLastLoadedUrl().startsWith("javascript:try{"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void drawerItems() {
        MainActivity a = start(MainActivity.class, null, null);
        ShadowWebView w = web(a);
        Menu m = a.navigationView.getMenu();
        int[] ids = {R.id.nav_fb_settings, R.id.nav_messages, R.id.nav_newsfeed, R.id.nav_notification, R.id.nav_events,
                R.id.nav_photos, R.id.nav_group, R.id.nav_online, R.id.nav_friends};
        String[] urls = {"/settings/", "/messages", "/home.php?sk=h_chr", "/notifications.php", "/events/upcoming",
                "/profile.php?v=photos&soft=composer", "/groups/?category=membership", "/buddylist.php", "/friends"};
        for (int i = 0; i < ids.length; i++) {
            // Each drawer entry returns true and loads its page on the base site.
            assertTrue(m.performIdentifierAction(ids[i], 0));
            assertEquals(FB + urls[i], w.getLastLoadedUrl());
        }
        CookieManager.getInstance().setCookie(FB, "c=1");
        m.performIdentifierAction(R.id.nav_fb_logout, 0);
        assertNull(CookieManager.getInstance().getCookie(FB));
        // Logout clears cookies and then reloads the base page.
        assertEquals(FB, w.getLastLoadedUrl());
        m.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_SEND, next(a).getAction());
        m.performIdentifierAction(R.id.nav_pascode, 0);
        Intent l = next(a);
        assertEquals(BlurLockActivity.class.getName(), l.getComponent().getClassName());
        // The passcode entry opens the lock screen with FROM set to 1.
        assertEquals(1, l.getIntExtra("FROM", 0));
        m.performIdentifierAction(R.id.nav_videosdownload, 0);
        assertEquals(VideosActivity.class.getName(), next(a).getComponent().getClassName());
        m.performIdentifierAction(R.id.nav_Rate, 0);
        // The rate dialog is added through a fragment transaction, which commits only once the
        // looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(a.getFragmentManager().findFragmentByTag("ratedialog") instanceof RateDialog);
        // An unknown item id is reported as not handled.
        assertFalse(a.onNavigationItemSelected(m.add(0, 12345, 0, "x")));
    }

    @Test
    public void toolbarFabAndFileChooser() {
        MainActivity a = start(MainActivity.class, null, null);
        ShadowWebView w = web(a);
        click(a.findViewById(R.id.home));
        Intent home = next(a);
        assertEquals(MiddleActivity.class.getName(), home.getComponent().getClassName());
        // The home button brings MiddleActivity forward with exactly
        // FLAG_ACTIVITY_REORDER_TO_FRONT and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, home.getFlags());
        click(a.findViewById(R.id.downloads));
        assertEquals(VideosActivity.class.getName(), next(a).getComponent().getClassName());
        click(a.findViewById(R.id.notification));
        assertEquals(FB + "/notifications.php", w.getLastLoadedUrl());
        click(a.findViewById(R.id.share));
        assertTrue(next(a).getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
        int[] fabs = {R.id.fab1, R.id.fab2, R.id.fab3, R.id.fab4};
        // The first button scrolls to the top with a javascript: URL; the others load pages, and
        // the last loads a URL containing view_photo.
        String[] urls = {"javascript:scroll(0,0)", FB + "/home.php?sk=h_nor&refid=7", FB + "/home.php?sk=h_chr", "view_photo"};
        for (int i = 0; i < 4; i++) {
            // Each button press closes the menu, so it is opened again, without animation, before
            // every press.
            a.floatingActionMenu.open(false);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(a.floatingActionMenu.isOpened());
            click(a.findViewById(fabs[i]));
            assertTrue(w.getLastLoadedUrl().contains(urls[i]));
            assertFalse(a.floatingActionMenu.isOpened());
        }
        final Uri[][] got = new Uri[1][];
        // The chooser callback is handled (true) and a picker activity is started; its result is
        // forwarded to the callback.
        assertTrue(w.getWebChromeClient().onShowFileChooser(null, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                got[0] = value;
            }
        }, null));
        Uri photo = Uri.parse("content://photos/1");
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(photo));
        // A single picked URI reaches the page as a one-element array.
        assertArrayEquals(new Uri[]{photo}, got[0]);
    }

    @Test
    public void videoDownload() {
        MainActivity a = start(MainActivity.class, null, null);
        WebViewClient c = web(a).getWebViewClient();
        // Only video resources offer a download; a PNG opens no dialog.
        c.onLoadResource(null, "https://video.example/a.png");
        assertNull(ShadowDialog.getLatestDialog());
        for (int pass = 0; pass < 2; pass++) {
            c.onLoadResource(null, "https://video.example/clip.mp4?x=1");
            // Each pass loads a video and presses the negative button, which starts the download.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
            if (pass == 0) {
                // On the first pass, permission is missing, so a request is made instead of a
                // download; the test then grants it.
                assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
                shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // Only the second pass enqueued a request.
        assertEquals(1, dm.getRequestCount());
        String dest = shadowOf(dm.getRequest(0)).getDestination().toString();
        // Files are saved as Download/fblite/fb_ followed by digits and .mp4.
        assertTrue(dest, dest.matches(".*/Download/fblite/fb_\\d+\\.mp4"));
    }

    @Test
    public void profile() {
        // commit writes synchronously, so the activity reads the profile on creation.
        prefs().edit().putString("userName", "Ann").putString("userProfile", "http://img.invalid/a.png").commit();
        MainActivity a = start(MainActivity.class, null, null);
        assertEquals("Ann", a.navProfileName.getText().toString());
        Object nav = a.navProfileImage.getTag(), bar = a.profImage.getTag();
        assertTrue(nav != null && bar != null);
        // Changing the preferences while the screen is open updates the name and starts new image
        // loads, which give both image views new tags.
        prefs().edit().putString("userName", "Bob").putString("userProfile", "http://img.invalid/b.png").commit();
        assertEquals("Bob", a.navProfileName.getText().toString());
        assertNotSame(nav, a.navProfileImage.getTag());
        assertNotSame(bar, a.profImage.getTag());
        click(a.navigationView.getHeaderView(0));
        // Without a stored token, tapping the drawer header opens the sign-in screen.
        assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
        prefs().edit().putString("accessToken", "t").commit();
        click(a.navigationView.getHeaderView(0));
        // Once a token is stored, the same tap starts nothing.
        assertNull(next(a));
    }

    @Test
    public void ratePrompt() {
        MainActivity a = null;
        for (int i = 1; i <= 5; i++) {
            a = start(MainActivity.class, null, null);
            // Each launch waits 15 seconds; the dialog appears only on the fifth launch, so the
            // count outlives each activity.
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            assertEquals(i == 5, a.getFragmentManager().findFragmentByTag("ratedialog") != null);
        }
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag("ratedialog");
        click(d.getDialog().findViewById(R.id.rate));
        // Rate stores rated = true, opens the store page and dismisses the dialog.
        assertTrue(prefs().getBoolean("rated", false));
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), next(a).getDataString());
        assertNull(a.getFragmentManager().findFragmentByTag("ratedialog"));
        // Once rated is set, the timed prompt no longer shows the dialog.
        for (int i = 0; i < 5; i++) a.rateRunnable.run();
        ShadowLooper.idleMainLooper();
        assertNull(a.getFragmentManager().findFragmentByTag("ratedialog"));
        // The drawer's Rate entry still shows the dialog, even after rating.
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_Rate, 0);
        ShadowLooper.idleMainLooper();
        d = (DialogFragment) a.getFragmentManager().findFragmentByTag("ratedialog");
        click(d.getDialog().findViewById(R.id.rate_later));
        assertNull(a.getFragmentManager().findFragmentByTag("ratedialog"));
    }

    @Test
    public void socialPage() throws Exception {
        SocialActivity a = start(SocialActivity.class, "https://mobile.twitter.com", "Twitter");
        ShadowWebView w = web(a);
        assertEquals("https://mobile.twitter.com", w.getLastLoadedUrl());
        TextView title = (TextView) a.findViewById(R.id.toolbar_title);
        assertEquals("Twitter", title.getText().toString());
        pageEvents(a, w);
        // With a TITLE extra, page events leave the toolbar title as given.
        assertEquals("Twitter", title.getText().toString());
        pull(a);
        assertEquals(1, w.getReloadInvocations());
        click(a.findViewById(R.id.home));
        Intent home = next(a);
        assertEquals(MiddleActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, home.getFlags());
        click(a.findViewById(R.id.share));
        assertTrue(next(a).getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
        click(a.findViewById(R.id.notification));
        Intent n = next(a);
        assertEquals(MainActivity.class.getName(), n.getComponent().getClassName());
        // The notification button opens MainActivity on the notifications page instead of loading
        // it here.
        assertEquals(FB + "/notifications.php", n.getStringExtra("URL"));
    }

    @Test
    public void browserPage() throws Exception {
        BrowserActivity a = start(BrowserActivity.class, "https://news.example/a", null);
        ShadowWebView w = web(a);
        assertEquals("https://news.example/a", w.getLastLoadedUrl());
        pageEvents(a, w);
        // Without a TITLE extra, the toolbar shows the page URL after the page finishes loading.
        assertEquals("https://news.example/a", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The browser screen keeps every link in its own WebView.
        assertFalse(w.getWebViewClient().shouldOverrideUrlLoading(null, "https://any.example/"));
        pull(a);
        assertEquals(1, w.getReloadInvocations());
        click(a.findViewById(R.id.share));
        assertEquals(Intent.ACTION_SEND, next(a).getAction());
    }

    @Test
    public void permittedUrlRules() {
        // Allowed: http or https on facebook.com, its subdomains and fbcdn.net, with host case
        // ignored.
        String[] kept = {FB + "/x", "https://M.Facebook.com/x", "http://facebook.com/", "https://s.fbcdn.net/a"};
        // Refused: other hosts, look-alike host prefixes and suffixes, non-web schemes and a URL
        // with an empty host; each loads the base page instead.
        String[] dropped = {"https://evil.example/", "mailto:a@facebook.com", "https://notfacebook.com/",
                "https://facebook.com.evil.example/", "ftp://m.facebook.com/", "https:///facebook.com"};
        for (String u : kept) assertEquals(u, web(start(MainActivity.class, u, null)).getLastLoadedUrl());
        for (String u : dropped) assertEquals(u, FB, web(start(MainActivity.class, u, null)).getLastLoadedUrl());
        assertEquals("https://touch.facebook.com/x", MainActivity.toTouchUrl("https://www.facebook.com/x"));
        assertEquals(FB + "/x", MainActivity.toTouchUrl(FB + "/x"));
        assertEquals("https://www.facebook.com.evil.example/", MainActivity.toTouchUrl("https://www.facebook.com.evil.example/"));
        WebViewClient c = web(start(MainActivity.class, null, null)).getWebViewClient();
        // Allowed URLs stay in the WebView, while the refused ones listed below are handed off
        // (true).
        for (String u : kept) assertFalse(u, c.shouldOverrideUrlLoading(null, u));
        for (String u : new String[]{"https://notfacebook.com/", "https://facebook.com.evil.example/", "mailto:a@facebook.com"})
            assertTrue(u, c.shouldOverrideUrlLoading(null, u));
    }
}
