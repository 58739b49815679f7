/*
 * Hosts the Facebook mobile site in one web view and wraps it in native controls: the tab bar,
 * side drawer, floating action menu and toolbar buttons each turn into a URL load or an injected
 * script on that web view. Callbacks from the web view drive the swipe-refresh spinner, an offline
 * notice and an offer to watch or download .mp4 resources. A start URL passed in the intent is
 * honoured only when isPermittedUrl accepts it. A preferences file named "fb" supplies the profile
 * picture and name, which refresh when the picture URL changes. The same file holds the run
 * counter for a rating prompt, which is posted fifteen seconds after creation and cancelled on
 * stop or exit.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Acts as the web view's listener for page, error, resource and external-link events, as the
 * drawer's item listener and as the listener for preference changes.
 */
public class MainActivity extends AppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, NavigationView.OnNavigationItemSelectedListener,
        MyAdvancedWebView.WebViewListener {

    /**
     * Set in onCreate to the private "fb" preferences and read by the header click, the rate check
     * and updateProfile.
     */
    SharedPreferences preferences;
    /**
     * Views in the drawer header, looked up by hand in onCreate rather than bound by ButterKnife.
     */
    CircleImageView navProfileImage;
    TextView navProfileName;

    /**
     * The annotated fields below are filled by MainActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate; they are null before that and again after unbind.
     */
    @BindView(R.id.web_view)
    MyAdvancedWebView webView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.menu_red)
    FloatingActionMenu floatingActionMenu;
    @BindView(R.id.image_profile)
    CircleImageView profImage;

    /**
     * Hosts accepted for a start URL, also registered with the web view in onCreate; each entry
     * matches itself and any of its subdomains.
     */
    private static final String[] PERMITTED_HOSTNAMES = {"facebook.com", "fbcdn.net"};

    private static boolean isPermittedUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // A URL without a host, or with any other scheme such as ftp or javascript, is rejected
        // before the host is looked at.
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        // Lowercasing with the root locale keeps the match case-insensitive whatever the device
        // language is.
        host = host.toLowerCase(Locale.ROOT);
        for (String permitted : PERMITTED_HOSTNAMES) {
            if (host.equals(permitted) || host.endsWith("." + permitted)) {
                return true;
            }
        }
        return false;
    }

    // Points www.facebook.com links at the touch site; other URLs are returned unchanged.
    static String toTouchUrl(String url) {
        if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost().endsWith("www.facebook.com")) {
            return url.replace("www.facebook.com", "touch.facebook.com");
        }
        return url;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any bound field is used below: it fills webView, navigationView and the
        // other annotated fields and attaches the click handlers.
        ButterKnife.bind(this);

        View headerView = navigationView.getHeaderView(0);
        navProfileImage = (CircleImageView) headerView.findViewById(R.id.profile_image);
        navProfileName = (TextView) headerView.findViewById(R.id.profile_name);

        refreshLayout.setColorSchemeResources(R.color.toolbar_background);

        // The activity registers itself for the page callbacks implemented further down, and does
        // so before the web view is initialized.
        webView.setListener(this, this);
        webView.initialize();
        // This is the same hostname list that isPermittedUrl checks start URLs against.
        for (String permitted : PERMITTED_HOSTNAMES) {
            webView.addPermittedHostname(permitted);
        }
        webView.requestFocus(View.FOCUS_DOWN);
        // Resizing the window for the soft keyboard keeps focused inputs on the page visible above
        // it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WebSettings settings = webView.getSettings();
        webView.setDesktopMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT > 11) {
            settings.setDisplayZoomControls(false);
        }
        // Mode 0 is MODE_PRIVATE; this one file holds the profile, token, rating and counter keys
        // read in this class.
        preferences = getApplicationContext().getSharedPreferences("fb", 0);
        // An optional "URL" extra chooses the first page; a missing extra or one that
        // isPermittedUrl rejects falls back to the mobile home page.
        String startUrl = getIntent().getStringExtra("URL");
        if (startUrl != null && isPermittedUrl(startUrl)) {
            webView.loadUrl(startUrl);
        } else {
            webView.loadUrl(toTouchUrl("https://m.facebook.com"));
        }

        navigationView.setNavigationItemSelectedListener(this);

        // Each tab maps to a fixed page. A position beyond 4 does nothing, and tapping the current
        // tab again does nothing because onTabReselected is empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0: {
                        webView.loadUrl(toTouchUrl("https://m.facebook.com/home.php"));
                        break;
                    }
                    case 1: {
                        webView.loadUrl(toTouchUrl("https://m.facebook.com/friends/center/requests/"));
                        break;
                    }
                    case 2: {
                        webView.loadUrl(toTouchUrl("https://m.facebook.com/messages"));
                        break;
                    }
                    case 3: {
                        // Tabs 3 and 4 use a script to click a header jewel and reveal the first
                        // '_129-' element that onPageFinished hides. If the jewel or the element
                        // is missing, the catch navigates to a fallback page. evaluateJavascript
                        // exists from API 19; older versions run the same code as a javascript:
                        // URL wrapped in a function.
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.evaluateJavascript("try{document.querySelector('#search_jewel > a').click();var element = document.getElementsByClassName('_129-');element[0].style.display='block';}catch(e){window.location.href='https://m.facebook.com/search';}", null);
                        } else {
                            webView.loadUrl("javascript:(function(){" + "try{document.querySelector('#search_jewel > a').click();var element = document.getElementsByClassName('_129-');element[0].style.display='block';}catch(e){window.location.href='https://m.facebook.com/search';}" + "})()");
                        }
                        break;
                    }
                    case 4: {
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.evaluateJavascript("try{document.querySelector('#bookmarks_jewel > a').click();var element = document.getElementsByClassName('_129-');element[0].style.display='block';}catch(e){window.location.href='https://m.facebook.com/home.php';}", null);
                        } else {
                            webView.loadUrl("javascript:(function(){" + "try{document.querySelector('#bookmarks_jewel > a').click();var element = document.getElementsByClassName('_129-');element[0].style.display='block';}catch(e){window.location.href='https://m.facebook.com/home.php';}" + "})()");
                        }
                        break;
                    }


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Pulling down reloads the current page; the spinner is cleared again by onPageFinished or
        // onPageError.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        // Tapping the drawer header opens HomeActivity only when no "accessToken" is stored;
        // otherwise the tap has no effect.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getString("accessToken", null) == null) {
                    startActivity(new Intent(MainActivity.this, HomeActivity.class));
                }
            }
        });
        // Registering before updateProfile means the current values are shown now and later
        // "userProfile" changes reach onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        updateProfile();
        // The handler is created only here, which is why cancelRateCheck checks it for null. The
        // rate check is posted once, 15000 ms (fifteen seconds) after creation.
        handler = new Handler();
        handler.postDelayed(rateRunnable, 15000);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; if there is none, the error is logged and
     * the current page stays.
     */
    @Override
    public void onExternalPageRequest(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("shouldOverrideUrlLoad", "" + e.getMessage());
            e.printStackTrace();
        }

    }

    Handler handler;
    // Shows the rating dialog on every fifth run until the app has been rated.
    Runnable rateRunnable = new Runnable() {
        @Override
        public void run() {
            // Once "rated" is true, the counter stops advancing and no prompt is shown.
            if (!preferences.getBoolean("rated", false)) {

                SharedPreferences.Editor preferenceEditor = preferences.edit();
                // Worked example: a stored count of 4 gives (4+1)%5 = 0, which is saved and shows
                // the dialog. A fresh install starts at 0, so the fifth run is the first to
                // prompt.
                int x = (preferences.getInt("times", 0) + 1) % 5;
                preferenceEditor.putInt("times", x);
                preferenceEditor.apply();
                Log.d("appdebug", "TIMES" + x);
                if (x == 0) {
                    RateDialog dialogFragment = new RateDialog();
                    dialogFragment.show(getFragmentManager(), "ratedialog");
                }
            }
        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false for unknown ids tells NavigationView not to mark the item as selected.
        boolean isItemClicked = true;
        // The drawer is closed first for every item, unrecognised ones included.
        closeDrawer();
        switch (item.getItemId()) {
            case R.id.nav_fb_settings:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/settings/"));
                break;
            case R.id.nav_messages:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/messages"));
                break;
            case R.id.nav_newsfeed:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/home.php?sk=h_chr"));
                break;
            case R.id.nav_notification:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/notifications.php"));
                break;
            case R.id.nav_fb_logout:
                // Clears every web cookie, which ends the web session. Before Lollipop this goes
                // through removeAllCookie, which needs a CookieSyncManager instance created first;
                // from Lollipop it uses the asynchronous removeAllCookies, whose result the empty
                // callback ignores. The home page is loaded afterwards.
                CookieManager cookieManager = CookieManager.getInstance();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.createInstance(this);
                    cookieManager.removeAllCookie();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.removeAllCookies(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {

                        }
                    });
                }
                webView.loadUrl(toTouchUrl("https://m.facebook.com"));
                break;
            case R.id.nav_events:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/events/upcoming"));
                break;
            case R.id.nav_photos:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/profile.php?v=photos&soft=composer"));
                break;
            case R.id.nav_group:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/groups/?category=membership"));
                break;
            case R.id.nav_online:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/buddylist.php"));
                break;
            case R.id.nav_friends:
                webView.loadUrl(toTouchUrl("https://m.facebook.com/friends"));
                break;
            case R.id.nav_share:
                shareApp(this);
                break;
            case R.id.nav_pascode:
                // Opens BlurLockActivity with a FROM extra of 1.
                Intent lockintent = new Intent(MainActivity.this, BlurLockActivity.class);
                lockintent.putExtra("FROM", 1);
                startActivity(lockintent);
                break;

            case R.id.nav_videosdownload:
                startActivity(new Intent(MainActivity.this, VideosActivity.class));
                break;

            case R.id.nav_Rate:
                RateDialog dialogFragment = new RateDialog();
                dialogFragment.show(getFragmentManager(), "ratedialog");
                break;
            default:
                isItemClicked = false;
                break;
        }

        return isItemClicked;
    }

    @Override
    public void onPageStarted() {
        // Turns the spinner on for each page start; onPageFinished and onPageError turn it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished() {
        // Hides the first '_129-' element on each finished page; the try/catch swallows the error
        // when the page has no such element.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("try{var element = document.getElementsByClassName('_129-');element[0].style.display='none'}catch(e){}", null);
        } else {
            webView.loadUrl("javascript:try{var element = document.getElementsByClassName('_129-');element[0].style.display='none'}catch(e){}");
        }

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageError() {
        refreshLayout.setRefreshing(false);
        // Only when there is no active network, or it is not both available and connected, is the
        // page replaced with an inline notice built from string resources. With a connection, the
        // web view's own error page stays.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isConnected = netInfo != null && netInfo.isAvailable() && netInfo.isConnected();

        if (!isConnected) {
            String check = "<h1 style='text-align:center; padding-top:15%; font-size:70px;'>" + getString(R.string.titleNoConnection) + "</h1> "
                    + "<h3 style='text-align:center; padding-top:1%; font-style: italic;font-size:50px;'>" + getString(R.string.descriptionNoConnection) + "</h3> ";
            webView.loadData(check, "text/html; charset=utf-8", "utf-8");
        }
    }


    @OnClick(R.id.home)
    void home() {
        Intent intent = new Intent(this, MiddleActivity.class);
        // REORDER_TO_FRONT brings an existing MiddleActivity in the task to the front instead of
        // starting a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);

    }

    @OnClick(R.id.downloads)
    void downloads() {
        startActivity(new Intent(MainActivity.this, VideosActivity.class));
    }

    @OnClick(R.id.notification)
    void notification() {
        webView.loadUrl(toTouchUrl("https://m.facebook.com/notifications.php"));
    }


    @OnClick(R.id.share)
    void share() {
        shareApp(this);
    }

    // Shared by the toolbar's and the drawer's share and by BrowserActivity. The share text is
    // built from this package's own name, so the store link follows the application id.
    static void shareApp(Activity activity) {
        String shareBody = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String stringTemp = "Get this ultra fast app for facebook and messenger Download now: " + shareBody;

        // Sends plain text with a fixed subject through ACTION_SEND, so any app that accepts text
        // can receive it.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Messenger Plus");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, stringTemp);
        sharingIntent.setType("text/plain");
        activity.startActivity(sharingIntent);
    }


    @OnClick(R.id.fab1)
    void jumpToTop() {
        // Scrolls the current page to its top and then closes the floating menu, as every action
        // below does.
        webView.loadUrl("javascript:scroll(0,0)");
        floatingActionMenu.close(true);
    }

    @OnClick(R.id.fab2)
    void topStory() {
        // These load m.facebook.com directly, which toTouchUrl would leave unchanged anyway.
        webView.loadUrl("https://m.facebook.com/home.php?sk=h_nor&refid=7");
        floatingActionMenu.close(true);
    }

    @OnClick(R.id.fab3)
    void recentStory() {
        webView.loadUrl("https://m.facebook.com/home.php?sk=h_chr");
        floatingActionMenu.close(true);
    }

    @OnClick(R.id.fab4)
    void addPhoto() {
        // Clicks the page's view_photo button if it exists; otherwise the catch navigates to the
        // composer page.
        webView.loadUrl("javascript:(function(){try{document.querySelector('button[name=\"view_photo\"]').click()}catch(_){window.location.href=\"https://m.facebook.com/?pageload=composer_photo\"}})()");
        floatingActionMenu.close(true);
    }

    // Offers to watch or download resources that are .mp4 videos.
    @Override
    public void onLoadResource(String url) {
        // Runs for every resource the page loads, so each matching video request opens its own
        // dialog.
        try {
            final URL videoUrl = new URL(url);
            if (videoUrl.getPath().endsWith(".mp4") || videoUrl.getPath().endsWith(".mp4/")) {
                AlertDialog.Builder myBuilder = new AlertDialog.Builder(MainActivity.this);
                myBuilder.setCancelable(true);
                myBuilder.setMessage("What would you like to do with this video?")
                        .setPositiveButton("WATCH", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // WATCH only closes the dialog and leaves playback to the page.
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("DOWNLOAD", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                Log.d("appdebug", "URL : " + videoUrl);

                                // The millisecond timestamp gives a name like fb_<millis>, used
                                // both as the download title and as the file name under
                                // Downloads/fblite.
                                String uniqueName = "fb_" + System.currentTimeMillis();
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl.toString()));
                                request.setTitle(uniqueName);
                                // -1 is PackageManager.PERMISSION_DENIED. In that case nothing is
                                // queued: the user is asked for the permission with request code 0
                                // and must tap DOWNLOAD again.
                                if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {

                                    Toast.makeText(getApplicationContext(), "Accept permissions and retry!", Toast.LENGTH_LONG).show();
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

                                } else if (Build.VERSION.SDK_INT >= 11) {
                                    // Finished downloads are announced in a notification, and the
                                    // file is made visible to the media scanner.
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "fblite/" + uniqueName + ".mp4");
                                    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                    manager.enqueue(request);
                                    Toast.makeText(getApplicationContext(), "Downloading Video", Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .setNeutralButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        } catch (MalformedURLException e) {
            // Resource URLs that java.net.URL cannot parse, such as ones with unknown schemes, are
            // only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the picture key triggers a refresh, so a name change on its own appears at the next
        // picture change or the next onCreate. The isDestroyed check avoids starting Glide loads
        // for a destroyed activity, which Glide rejects.
        if (key.equals("userProfile") && !isDestroyed())
            updateProfile();
    }

    private void updateProfile() {
        // Loads the same picture URL into both the drawer header image and the toolbar image; a
        // missing key leaves the current image or name as it is.
        if (preferences.getString("userProfile", null) != null) {
            String url = preferences.getString("userProfile", null);
            Glide.with(this).load(url)
                    .into(navProfileImage);
            Glide.with(this).load(url)
                    .into(profImage);
        }
        if (preferences.getString("userName", null) != null) {
            String name = preferences.getString("userName", null);
            navProfileName.setText(name);
        }

    }

    @OnClick(R.id.image_profile)
    void openDrawer() {
        // Both drawer helpers require a start-gravity drawer in the layout: DrawerLayout's
        // openDrawer and closeDrawer throw IllegalArgumentException when there is none.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results go to the web view after the base class has handled them.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first; only when none is left does it cancel
        // the pending rate check and finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            cancelRateCheck();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view's extra processing, such as animations, while the activity is not in
        // front; onResume restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The rate check is not posted again on restart, so after a stop the next chance to prompt
        // comes with the next onCreate.
        cancelRateCheck();
    }

    private void cancelRateCheck() {
        if (handler != null) {
            handler.removeCallbacks(rateRunnable);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
