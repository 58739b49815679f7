/*
 * Robolectric tests of the hub, MiddleActivity. Each test builds a fresh hub with hub(), then
 * clicks or reads its views and checks the intents it starts, the promo tile, the ad box, the
 * consent dialog and the stored prefs. Geo shadows every Geocoder so that locate() can fake the
 * device's country, and promo() combines that with a show_ad value. Static inputs such as
 * Geo.answer are set before hub() is called, because the assertions read the hub right after
 * setup.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.g;
import com.google.android.gms.ads.formats.h;
import com.google.firebase.b.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MiddleActivityTest.Geo.class)
public class MiddleActivityTest {

    // Robolectric's geocoder answers per instance; the app makes its own, so all answer alike here.
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Static so that every Geocoder the app creates returns the same list; locate() is the
         * only writer.
         */
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Returns null until locate() has run, whatever coordinates are passed in.
            return answer;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tilesStartTheirPages() {
        MiddleActivity a = hub();
        String fb = "https://m.facebook.com/", w = "https://www.";
        // Flat table of triples: view id, expected URL extra and expected TITLE extra. A null
        // title means the tile opens MainActivity, otherwise SocialActivity; for example the
        // "twitter" triple expects SocialActivity with TITLE Twitter.
        String[] t = {"feed", fb + "home.php", null, "friends", fb + "friends/center/friends/", null,
                "messenger", fb + "messages", null, "search", fb + "search/?query=fb", null,
                "notification", fb + "notifications.php", null, "twitter", "https://mobile.twitter.com", "Twitter",
                "reddit", w + "reddit.com", "Reddit", "instagram", w + "instagram.com", "Instagram",
                "pinterest", w + "pinterest.com", "Pinterest", "linkedin", w + "linkedin.com", "Linkedin",
                "privacy_policy", "https://policy.example/privacy-policy/", "Privacy Policy"};
        for (int i = 0; i < t.length; i += 3) {
            Intent in = click(a, t[i]);
            assertEquals((t[i + 2] == null ? MainActivity.class : SocialActivity.class).getName(), in.getComponent().getClassName());
            assertEquals(t[i + 1], in.getStringExtra("URL"));
            assertEquals(t[i + 2], in.getStringExtra("TITLE"));
        }
        // The others and share tiles leave the app, so only the action and the store-page data or
        // the share text are checked.
        Intent in = click(a, "others");
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertTrue(in.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        in = click(a, "share");
        assertEquals(Intent.ACTION_SEND, in.getAction());
        assertTrue(in.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void promoTileFollowsShowAdAndCountry() {
        // show_ad true with an EU country shows the tile; a non-EU country, no location at all, or
        // show_ad false hides it.
        assertEquals(View.GONE, promo("true", null));
        assertEquals(View.VISIBLE, promo("true", "Germany"));
        assertEquals(View.GONE, promo("true", "Japan"));
        assertEquals(View.GONE, promo("false", "Germany"));
        // The last assertion ties the value kept under "configns:firebase" to R.xml.remote_config.
        assertEquals(R.xml.remote_config, a_2.a().c.c.get("configns:firebase").a);
    }

    @Test
    public void nativeAdsFillAdBox() {
        // One drawable is shared by every image stub, so assertSame proves the hub shows the
        // stub's own drawable.
        final Drawable d = new ColorDrawable();
        c.b img = new c.b() {
            public Drawable a() {
                return d;
            }
        };
        b_2.serve(new g("Head", "Body", "Install", img, "$1", "Store", 4.5));
        MiddleActivity a = hub();
        // After serving g, image_box is hidden and the appinstall views carry g's strings, its
        // icon drawable and the 4.5 rating.
        assertEquals(View.GONE, a.findViewById(R.id.image_box).getVisibility());
        assertTexts(a, R.id.appinstall_headline, "Head", R.id.appinstall_body, "Body",
                R.id.appinstall_call_to_action, "Install", R.id.appinstall_price, "$1", R.id.appinstall_store, "Store");
        assertSame(d, ((ImageView) a.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.appinstall_stars)).getRating(), 0);
        // With price, store and stars null, those three views become INVISIBLE rather than GONE,
        // so they keep their space in the layout.
        b_2.serve(new g("H", "B", "C", img, null, null, null));
        a = hub();
        for (int id : new int[]{R.id.appinstall_price, R.id.appinstall_store, R.id.appinstall_stars}) {
            assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
        }
        // Serving h fills the contentad views instead, and the same stub supplies both the image
        // and the logo.
        b_2.serve(new h("Title", "Text", "Go", "Adv", Collections.singletonList(img), img));
        a = hub();
        assertEquals(View.GONE, a.findViewById(R.id.image_box).getVisibility());
        assertTexts(a, R.id.contentad_headline, "Title", R.id.contentad_body, "Text",
                R.id.contentad_call_to_action, "Go", R.id.contentad_advertiser, "Adv");
        assertSame(d, ((ImageView) a.findViewById(R.id.contentad_image)).getDrawable());
        assertSame(d, ((ImageView) a.findViewById(R.id.contentad_logo)).getDrawable());
        // The fourth hub, built with no new serve, keeps image_box visible and adds no view to
        // ad_box.
        a = hub();
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_box).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) a.findViewById(R.id.ad_box)).getChildCount());
    }

    /**
     * The German locale alone triggers the consent dialog here, with no location set.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void consentDialogForEuLocale() {
        hub();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((Switch) d.findViewById(R.id.switch_admob)).setChecked(false);
        ((Switch) d.findViewById(R.id.switch_fabric)).setChecked(false);
        // Submitting with both switches off must store all of these: not personalised,
        // consent_showed set, fabric false, firebase still true, and collection_disabled in prefs
        // "cuebiq".
        d.findViewById(R.id.submit).performClick();
        // Runs the posted main-looper work before the dialog and the prefs are checked.
        idle();
        assertFalse(d.isShowing());
        assertFalse(PrefsHelper.isPersonalised());
        assertTrue(PrefsHelper.getPreferences().getBoolean("consent_showed", false));
        assertFalse(PrefsHelper.getPreferences().getBoolean("fabric", true));
        assertTrue(PrefsHelper.getPreferences().getBoolean("firebase", false));
        assertTrue(app.getSharedPreferences("cuebiq", 0).getBoolean("collection_disabled", false));
        hub();
        // A second hub shows no new dialog once consent_showed is stored.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentDialogFollowsLocationAndSwitch() {
        hub();
        // With the default locale and no location there is no dialog. Once locate("France") is
        // called, the next hub asks, and submitting the defaults grants gdpr_consent and
        // personalised ads.
        assertNull(ShadowDialog.getLatestDialog());
        locate("France");
        hub();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.submit).performClick();
        idle();
        assertTrue(app.getSharedPreferences("cuebiq", 0).getBoolean("gdpr_consent", false));
        assertTrue(PrefsHelper.isPersonalised());
    }

    @Test
    public void isEuCountryTakesCodeOrNameInAnyCase() {
        // Codes and full names both match, in any case, as "dEu" shows.
        assertTrue(GeoUtils.isEuCountry("FRA"));
        assertTrue(GeoUtils.isEuCountry("Germany"));
        assertTrue(GeoUtils.isEuCountry("dEu"));
        assertFalse(GeoUtils.isEuCountry("Japan"));
        assertFalse(GeoUtils.isEuCountry("USA"));
    }

    /**
     * Returns the visibility of the others tile for a hub built after setting show_ad and, when
     * country is non-null, a faked location in that country.
     */
    int promo(String showAd, String country) {
        a_2.serverValues(Collections.singletonMap("show_ad", showAd));
        if (country != null) {
            locate(country);
        }
        return hub().findViewById(R.id.others).getVisibility();
    }

    void locate(String country) {
        // The permission is granted first, then a GPS fix is stored; the Location keeps default
        // coordinates, since Geo ignores them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address ad = new Address(Locale.US);
        ad.setCountryName(country);
        Geo.answer = Collections.singletonList(ad);
    }

    /**
     * Expected result: show_ad reads true, taken from the later of its two entries, and x, whose
     * entry has no value, reads false.
     */
    @Test
    public void defaultsDropAnEntryMissingItsValueAndKeepARepeatedKeysLast() throws Exception {
        final XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader("<d><entry><key>show_ad</key><value>false</value></entry><entry><key>show_ad</key>"
                + "<value>true</value></entry><entry><key>x</key></entry><entry><value>true</value></entry></d>"));
        // Replaces the application's base context through reflection on mBase. Every getResources
        // call then returns a Resources whose getXml hands out the inline parser for
        // R.xml.remote_config and nothing else.
        Field base = ContextWrapper.class.getDeclaredField("mBase");
        base.setAccessible(true);
        final Resources res = app.getResources();
        base.set(app, new ContextWrapper((Context) base.get(app)) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public XmlResourceParser getXml(int id) {
                        // A dynamic proxy is needed because the plain pull parser does not
                        // implement XmlResourceParser; each call is forwarded to it by reflection.
                        return id != R.xml.remote_config ? super.getXml(id) : (XmlResourceParser) Proxy.newProxyInstance(
                                XmlPullParser.class.getClassLoader(), new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) -> method.invoke(xml, args));
                    }
                };
            }
        });
        hub();
        assertTrue(a_2.a().a("show_ad", "configns:firebase"));
        assertFalse(a_2.a().a("x", "configns:firebase"));
    }

    MiddleActivity hub() {
        // setup() runs create, start and resume, so the hub's onCreate has finished when it
        // returns.
        return Robolectric.buildActivity(MiddleActivity.class).setup().get();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent click(Activity a, String id) {
        // Looks up the id by name through the app's resources, clicks it, drains the looper and
        // returns the next started intent, or null if none was started.
        a.findViewById(a.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    void assertTexts(Activity a, Object... idText) {
        // The arguments alternate between a view id and its expected text.
        for (int i = 0; i < idText.length; i += 2) {
            assertEquals(idText[i + 1], ((TextView) a.findViewById((Integer) idText[i])).getText().toString());
        }
    }
}
