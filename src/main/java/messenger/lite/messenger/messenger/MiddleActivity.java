/*
 * Runs a home screen that opens web pages and social sites in other activities, shows native ads,
 * and decides two location-dependent things: whether the promo view others is visible and whether
 * the consent dialog appears. onCreate binds views and loads remote-config defaults from an XML
 * resource, unless that resource is already recorded as applied. It registers a callback that
 * applies the "show_ad" flag and the device's last known country, asks for fine location if it is
 * missing, sends the native ad request and finally calls showConsentIfNeeded. The ad callbacks
 * append one filled view to adBox per ad received and toggle the image box as a fallback. Each
 * click handler starts an activity or an intent carrying its own URL.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.d;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.formats.h;
import com.google.android.gms.c.e;
import com.google.android.gms.internal.akz;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiddleActivity extends AppCompatActivity {

    @BindView(R.id.image_box)
    RelativeLayout layout;
    /**
     * Each native ad received is appended here, so several loads stack several views.
     */
    @BindView(R.id.ad_box)
    LinearLayout adBox;
    /**
     * Its visibility is decided by the remote "show_ad" flag and the located country. It is also
     * clickable and opens another app's store page.
     */
    @BindView(R.id.others)
    ViewGroup others;
    /**
     * Assigned in onCreate from a_2.a(); the task callback registered there reads it again when
     * the task reports success.
     */
    com.google.firebase.b.a_2 remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle);
        // Must run right after setContentView so the bound fields exist before the ad callbacks
        // and listeners below use them.
        ButterKnife.bind(this);
        remoteConfig = com.google.firebase.b.a_2.a();
        // Apply the defaults from res/xml/remote_config unless this resource was already applied
        boolean defaultsApplied = false;
        // The applied-resource check runs under the read lock of remoteConfig.e. The finally block
        // releases the lock even if a lookup throws.
        remoteConfig.e.readLock().lock();
        try {
            if (remoteConfig.c != null && remoteConfig.c.c != null
                    && remoteConfig.c.c.get("configns:firebase") != null) {
                akz applied = remoteConfig.c.c.get("configns:firebase");
                // Parsing is skipped only when the stored marker has both the same resource id and
                // the same remoteConfig.c.b value. A different resource, or a changed b, causes
                // the defaults to be parsed again.
                if (R.xml.remote_config == applied.a && remoteConfig.c.b == applied.b) {
                    if (Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG)) {
                        Log.d("FirebaseRemoteConfig",
                                "Skipped setting defaults from resource file as this resource file was already applied.");
                    }
                    defaultsApplied = true;
                }
            }
        } finally {
            remoteConfig.e.readLock().unlock();
        }
        if (!defaultsApplied) {
            Map<String, Object> defaults = new HashMap<>();
            try {
                // The resource is read as a list of entry elements, each holding a key element and
                // a value element. A start tag records the current tag name, and text fills key or
                // value depending on that tag. The closing entry tag stores the pair. Example: key
                // show_ad with value true yields defaults {show_ad=true}, while an entry missing
                // its key or its value adds nothing.
                XmlResourceParser parser = remoteConfig.d.getResources().getXml(R.xml.remote_config);
                int eventType = parser.getEventType();
                String key = null;
                String tag = null;
                String value = null;
                for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if ("entry".equals(parser.getName())) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            // Reset so the next entry cannot reuse this entry's key or value.
                            value = null;
                            key = null;
                        }
                        // Clearing the tag on every end tag keeps any text between elements from
                        // overwriting key or value.
                        tag = null;
                    } else if (eventType == XmlResourceParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    }
                }
                // Records the resource id together with the current remoteConfig.c.b, so the check
                // above skips parsing next time. The map is then handed to remoteConfig.a under
                // the same namespace key.
                remoteConfig.c.c.put("configns:firebase", new akz(R.xml.remote_config, remoteConfig.c.b));
                remoteConfig.a(defaults, "configns:firebase");
            } catch (Exception exc) {
                Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", exc);
            }
        }
        // Registered on the task returned by remoteConfig.d(). others is only changed when
        // task.b() is true; otherwise it keeps the visibility the layout gave it.
        remoteConfig.d().a(new com.google.android.gms.c.a_2<Void>() {
            @Override
            public void a(e<Void> task) {
                if (task.b()) {
                    remoteConfig.b();
                    // The promo entry is shown only when enabled remotely and the first located country is in the EU or the USA
                    if (remoteConfig.a("show_ad", "configns:firebase")) {
                        Log.d("AppLog", "INSIDE");
                        try {
                            if (GeoUtils.hasLocationPermission(MiddleActivity.this)) {
                                LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                                Geocoder gcd = new Geocoder(getApplicationContext());
                                // Providers are tried in getAllProviders order, and those with no
                                // last known location are skipped. The first provider that
                                // geocodes to an address decides the outcome. Example: an address
                                // in the United States makes others visible, while one in a non-EU
                                // country such as Japan returns without touching it.
                                for (String provider : locationManager.getAllProviders()) {
                                    Location l = locationManager.getLastKnownLocation(provider);
                                    if (l == null) {
                                        continue;
                                    }
                                    try {
                                        List<Address> addresses = gcd.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                                        if (addresses != null && addresses.size() > 0) {
                                            String cc = addresses.get(0).getCountryName();
                                            Log.d("AppLog", "CC" + cc);
                                            if (!GeoUtils.isEuCountry(cc) && !cc.equalsIgnoreCase("United States")) {
                                                return;
                                            }
                                            others.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    } catch (IOException e) {
                                        others.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Reached without location permission or without any geocoded address.
                            // Returning here skips the GONE below and leaves the current
                            // visibility.
                            return;
                        } catch (Exception exc) {
                        }
                    }
                    // Reached when show_ad is false, or when an unexpected exception left the
                    // location block above.
                    others.setVisibility(View.GONE);
                }
            }
        });
        // The request is asynchronous and onCreate keeps running. showConsentIfNeeded, called at
        // the end of onCreate, therefore runs before the user answers. Request code 10 identifies
        // this request in the permission result.
        if (!GeoUtils.hasLocationPermission(MiddleActivity.this)) {
            ActivityCompat.requestPermissions(MiddleActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        }
        // This builder serves the native ad request below; the test device id is passed on as
        // given.
        final AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("B7C574B09A2478EE03395F8725AE6208");
        // When the user has not agreed to personalised ads, the npa extra set to "1" asks AdMob
        // for non-personalised ads.
        if (!PrefsHelper.isPersonalised()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        // The builder chain sets the ad unit id from R.string.native_advanced, one handler for
        // each of the two native formats, the listener and options from d.a_2. It then calls a(),
        // and finally a() again with the request built above.
        new b_2.a_2(MiddleActivity.this, getString(R.string.native_advanced))
                .a(new g.a_2() {
                    @Override
                    public void a(g appInstallAd) {
                        // A null ad is ignored. Otherwise the inflated layout is attached to adBox
                        // before its asset views are registered and filled.
                        if (appInstallAd != null) {
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(MiddleActivity.this).inflate(R.layout.ad_app_install, null);
                            adBox.addView(adView);

                            // Register the asset views with the ad view.
                            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
                            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
                            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
                            adView.setStoreView(adView.findViewById(R.id.appinstall_store));
                            ((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.e().a());
                            ((TextView) adView.getHeadlineView()).setText(appInstallAd.b());
                            ((TextView) adView.getBodyView()).setText(appInstallAd.d());
                            ((Button) adView.getCallToActionView()).setText(appInstallAd.f());
                            // Optional assets are hidden when missing.
                            if (appInstallAd.i() == null) {
                                // INVISIBLE rather than GONE keeps the slot's space, so the layout
                                // does not shift between ads with and without a price, store or
                                // rating.
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(appInstallAd.i());
                            }

                            if (appInstallAd.h() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(appInstallAd.h());
                            }

                            if (appInstallAd.g() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(appInstallAd.g().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            // Assign native ad object to the native view.
                            adView.setNativeAd(appInstallAd);
                        }
                    }
                })
                .a(new h.a_2() {
                    @Override
                    public void a(h contentAd) {

                        Log.d("AppLog", "CONTENT LOADED");
                        // Each content ad inflates a fresh ad_content layout and appends it to
                        // adBox. Its asset views are registered first and then filled from
                        // contentAd.
                        NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(MiddleActivity.this)
                                .inflate(R.layout.ad_content, null);
                        adBox.addView(adView);
                        // Register the asset views with the ad view.
                        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
                        adView.setImageView(adView.findViewById(R.id.contentad_image));
                        adView.setBodyView(adView.findViewById(R.id.contentad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
                        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
                        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

                        ((TextView) adView.getHeadlineView()).setText(contentAd.b());
                        ((TextView) adView.getBodyView()).setText(contentAd.d());
                        ((TextView) adView.getCallToActionView()).setText(contentAd.f());
                        ((TextView) adView.getAdvertiserView()).setText(contentAd.g());

                        List<com.google.android.gms.ads.formats.c.b> images = contentAd.c();

                        // Only the first image is shown; an empty list leaves the image view as
                        // inflated.
                        if (images.size() > 0) {
                            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).a());
                        }
                        com.google.android.gms.ads.formats.c.b logoImage = contentAd.e();
                        // A missing logo is hidden with INVISIBLE so its space stays in the
                        // layout.
                        if (logoImage == null) {
                            adView.getLogoView().setVisibility(View.INVISIBLE);
                        } else {
                            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.a());
                            adView.getLogoView().setVisibility(View.VISIBLE);
                        }
                        adView.setNativeAd(contentAd);
                    }
                })
                .a(new AdListener() {
                    @Override
                    public void a() {
                        super.a();
                        // a() hides the image box and onAdFailedToLoad shows it after logging the
                        // error code, so the box only stands in when an ad has failed.
                        layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        Log.d("AppLog", "ERROR" + error);
                        layout.setVisibility(View.VISIBLE);
                    }
                })
                .a(new d.a_2()
                        .a()).a()
                .a(builder.build());
        // Called last, after the ad request has been sent. It sees the permission state as it is
        // at this moment.
        showConsentIfNeeded();
    }

    @OnClick(R.id.notification)
    void notification() {
        // Each page button hands its target address to MainActivity in the "URL" extra. Only that
        // address differs between notification, friends, search, messenger and feed.
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/notifications.php");
        startActivity(in);
    }

    @OnClick(R.id.others)
    void others() {
        // Opens another app's store page with ACTION_VIEW, and the system picks the app that
        // handles it.
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dopetech.videocall"));
        startActivity(in);
    }

    @OnClick(R.id.share)
    void share() {
        // The store link is built from getPackageName, so it follows whatever package this build
        // is installed under.
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareBody = "Get this ultra fast app for facebook and messenger Download now: " + appLink;
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Messenger Plus");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // text/plain lets any app that accepts plain-text ACTION_SEND receive the subject and
        // body.
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    @OnClick(R.id.friends)
    void friends() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/friends/center/friends/");
        startActivity(in);
    }

    @OnClick(R.id.search)
    void search() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/search/?query=fb");
        startActivity(in);
    }

    @OnClick(R.id.messenger)
    void messenger() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/messages");
        startActivity(in);
    }

    @OnClick(R.id.feed)
    void feed() {
        Intent in = new Intent(this, MainActivity.class);
        in.putExtra("URL", "https://m.facebook.com/home.php");
        startActivity(in);
    }

    @OnClick(R.id.privacy_policy)
    void privacyPolicy() {
        Log.d("AppLog", "TWITTER");
        // SocialActivity receives both a "URL" and a "TITLE" extra. The privacy, Twitter, Reddit,
        // Instagram, Pinterest and Linkedin handlers differ only in these two values.
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://policy.example/privacy-policy/");
        in.putExtra("TITLE", "Privacy Policy");
        startActivity(in);
    }

    @OnClick(R.id.twitter)
    void twitter() {
        Log.d("AppLog", "TWITTER");
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://mobile.twitter.com");
        in.putExtra("TITLE", "Twitter");
        startActivity(in);
    }

    @OnClick(R.id.reddit)
    void reddit() {
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://www.reddit.com");
        in.putExtra("TITLE", "Reddit");
        startActivity(in);
    }

    @OnClick(R.id.instagram)
    void instagram() {
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://www.instagram.com");
        in.putExtra("TITLE", "Instagram");
        startActivity(in);
    }

    @OnClick(R.id.pinterest)
    void pinterest() {
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://www.pinterest.com");
        in.putExtra("TITLE", "Pinterest");
        startActivity(in);
    }

    @OnClick(R.id.linkedin)
    void linkedin() {
        Intent in = new Intent(this, SocialActivity.class);
        in.putExtra("URL", "https://www.linkedin.com");
        in.putExtra("TITLE", "Linkedin");
        startActivity(in);
    }

    private void showConsentIfNeeded() {
        try {
            // Starts from the locale's three-letter ISO country code, for example "USA" for en_US.
            // It is replaced by the geocoded country name when a location resolves.
            String cc = getResources().getConfiguration().locale.getISO3Country();
            if (GeoUtils.hasLocationPermission(MiddleActivity.this)) {
                LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                Geocoder gcd = new Geocoder(getApplicationContext());
                // Stops at the first provider whose last known location geocodes to an address. An
                // I/O error is printed and the next provider is tried.
                for (String provider : locationManager.getAllProviders()) {
                    Location l = locationManager.getLastKnownLocation(provider);
                    if (l == null) {
                        continue;
                    }
                    try {
                        List<Address> addresses = gcd.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            cc = addresses.get(0).getCountryName();
                            Log.d("AppLog", "CC" + cc);
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                cc = getResources().getConfiguration().locale.getISO3Country();
            }
            Log.d("AppLog", "LOCALE" + cc);
            // The dialog appears only while "consent_showed" is false in PrefsHelper's preferences
            // and GeoUtils.isEuCountry accepts cc. cc is either a three-letter code or a full
            // country name, depending on which path set it.
            if (!(Boolean.valueOf(PrefsHelper.getPreferences().getBoolean("consent_showed", false))) && GeoUtils.isEuCountry(cc)) {
                ConsentDialog.newInstance().show(getFragmentManager(), "consentdialog");
            }
        } catch (Exception e) {
        }
    }
}
