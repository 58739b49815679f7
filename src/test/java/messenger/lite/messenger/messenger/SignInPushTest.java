/*
 * Robolectric tests for the sign-in hand-off and for push notifications. Before each test, a
 * loopback HTTP server serves one small PNG, so that picture URLs in profiles and pushes load
 * without the network; after each test, the server is stopped. signIn presses HomeActivity's login
 * button, answers the request it starts and checks that every outcome moves on to MiddleActivity.
 * push turns key/value pairs into a data map, clears earlier notifications, delivers the map to
 * FirebaseMessagingService and returns what was posted; tap then reads the intent that the single
 * notification would launch.
 */
package messenger.lite.messenger.messenger;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.d;
import com.google.firebase.messaging.b;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInPushTest {
    /**
     * Created fresh in serve for each test and stopped in stop, so no port stays bound between
     * tests.
     */
    private HttpServer server;
    /**
     * Built only after start, because the port is known only once the server has bound.
     */
    private String png;
    private Application app;

    @Before
    public void serve() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4x4 bitmap encoded as PNG; pushPostsPictureNotificationOpeningBrowser later checks
        // that the posted picture is 4 pixels wide.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        final byte[] bytes = out.toByteArray();
        // Port 0 makes the OS pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /p.png is served, so any other path fails;
        // pushWithoutPictureOrTypeOrDataPostsNothing relies on this by asking for /q.png.
        server.createContext("/p.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                ex.getResponseHeaders().add("Content-Type", "image/png");
                // The length is known up front, so the response is sent with a fixed
                // Content-Length.
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                // Closing the exchange ends the response, so the client is not left waiting for
                // more bytes.
                ex.close();
            }
        });
        server.start();
        png = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    // Taps the sign-in button, answers the request, and returns the activity's next start.
    private Intent signIn(int result, Intent data) {
        // setup runs the activity through create, start and resume, so the button is laid out and
        // clickable.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.login_button).performClick();
        ShadowActivity sa = shadowOf(home);
        // Robolectric records the started activity instead of running it; the request must target
        // FacebookActivity with the code d.b.Login.a().
        ShadowActivity.IntentForResult req = sa.getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), req.intent.getComponent().getClassName());
        assertEquals(d.b.Login.a(), req.requestCode);
        // Hands the result back to HomeActivity's onActivityResult, just as the sign-in screen
        // would when it closes.
        sa.receiveResult(req.intent, result, data);
        // HomeActivity finishes whatever the result was, and the next start is always
        // MiddleActivity; both checks hold for success, cancel and error.
        assertTrue(home.isFinishing());
        Intent next = sa.getNextStartedActivity();
        assertEquals(MiddleActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void signInStoresProfileAndOpensHub() {
        signIn(Activity.RESULT_OK, new Intent().putExtra(FacebookActivity.EXTRA_TOKEN, "tok-1")
                .putExtra(FacebookActivity.EXTRA_NAME, "Ann Lee").putExtra(FacebookActivity.EXTRA_PICTURE, png));
        // Mode 0 is MODE_PRIVATE; the profile lands in the "fb" preferences under userName,
        // userProfile and accessToken.
        SharedPreferences fb = app.getSharedPreferences("fb", 0);
        assertEquals("Ann Lee", fb.getString("userName", null));
        assertEquals(png, fb.getString("userProfile", null));
        assertEquals("tok-1", fb.getString("accessToken", null));
        // A freshly built MainActivity shows the stored name, which shows the profile outlives the
        // sign-in activities.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());
    }

    @Test
    public void signInCancelOrErrorOpensHub() {
        // A cancel with no data must not break the hand-off.
        signIn(Activity.RESULT_CANCELED, null);
        // RESULT_OK that carries only an error extra is treated as a failed sign-in, not a
        // success.
        signIn(Activity.RESULT_OK, new Intent().putExtra(FacebookActivity.EXTRA_ERROR, "denied"));
        // Robolectric gives each test a fresh application, so a null token means neither call
        // stored one.
        assertNull(app.getSharedPreferences("fb", 0).getString("accessToken", null));
    }

    /**
     * Arguments alternate key, value; an odd count would throw on kv[i + 1], and no arguments give
     * an empty map.
     */
    private List<Notification> push(String... kv) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            data.put(kv[i], kv[i + 1]);
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears notifications so the returned list holds only this push; this matters when one
        // test pushes twice.
        nm.cancelAll();
        // setupService runs the service's create lifecycle before the data map, wrapped in b, is
        // passed to it.
        Robolectric.setupService(FirebaseMessagingService.class).a(new b(data));
        return shadowOf(nm).getAllNotifications();
    }

    private Intent tap(List<Notification> posted) {
        // Every push that should produce a notification must post exactly one.
        assertEquals(1, posted.size());
        // getSavedIntent returns the intent that the notification's PendingIntent would launch on
        // a tap.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushPostsPictureNotificationOpeningBrowser() {
        String url = "https://m.facebook.com/notifications.php";
        // The "content" value ends up as the summary text under the big picture, and "url" decides
        // the page that a tap opens.
        List<Notification> posted = push("title", "Hi", "content", "News", "type", "app", "image", png, "url", url);
        Bundle extras = posted.get(0).extras;
        assertEquals("Hi", extras.getString(Notification.EXTRA_TITLE));
        assertEquals("News", extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals(4, ((Bitmap) extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        // The notification goes to "messenger_channel", and the service must also have created
        // that channel.
        assertEquals("messenger_channel", posted.get(0).getChannelId());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("messenger_channel"));
        Intent open = tap(posted);
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("URL"));
    }

    @Test
    public void pushStoreAndBrowserTypesOpenTheirPages() {
        // For type "playstore", the store URL is built from playId; "a.b" gives the details page
        // with id=a.b.
        assertEquals("https://play.google.com/store/apps/details?id=a.b",
                tap(push("title", "T", "type", "playstore", "image", png, "playId", "a.b")).getDataString());
        // For type "browser", the url value itself becomes the intent's data.
        assertEquals("https://example.com/x",
                tap(push("title", "T", "type", "browser", "image", png, "url", "https://example.com/x")).getDataString());
    }

    @Test
    public void pushWithoutPictureOrTypeOrDataPostsNothing() {
        // Without an image, nothing is posted.
        assertTrue(push("title", "T", "type", "browser", "url", png).isEmpty());
        // The picture URL points at /q.png, which the server does not serve, so the failed
        // download also posts nothing.
        assertTrue(push("title", "T", "type", "browser", "image", png.replace("/p", "/q"), "url", png).isEmpty());
        // Without a type, nothing is posted, even when the image and url are valid.
        assertTrue(push("title", "T", "image", png, "url", png).isEmpty());
        assertTrue(push().isEmpty());
    }

    @Test
    public void manifestRegistersPushServices() {
        // Each Firebase action must resolve, inside this package, to the matching service class.
        assertEquals(FirebaseMessagingService.class.getName(), service("com.google.firebase.MESSAGING_EVENT"));
        assertEquals(FirebaseIDService.class.getName(), service("com.google.firebase.INSTANCE_ID_EVENT"));
        assertNotNull(Robolectric.setupService(FirebaseMessagingService.class));
        assertNotNull(Robolectric.setupService(FirebaseIDService.class));
    }

    private String service(String action) {
        // Limiting the query to the app's own package keeps other apps' services out; get(0)
        // throws if none is registered.
        return app.getPackageManager().queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0)
                .get(0).serviceInfo.name;
    }
}
