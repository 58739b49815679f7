/*
 * Robolectric tests of the passcode flow kept in prefs "fb": the lock screen, the settings screen,
 * creating and confirming a code, and changing it. Helpers start each activity through setup(),
 * find keypad buttons by their text, and read the next started intent from the application shadow,
 * so each call to next() consumes one started activity.
 */
package messenger.lite.messenger.messenger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    private static SharedPreferences fb() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fb", 0);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Button find(View v, String text) {
        // Depth-first search for the first Button whose text equals text. It returns null when no
        // such button exists, so press then fails with a NullPointerException.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = find(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    private static void press(Activity a, String keys) {
        // split("") yields one string per character, so "2580" presses 2, 5, 8 and 0 in that
        // order.
        for (String k : keys.split("")) find(a.getWindow().getDecorView(), k).performClick();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper lets any work the click posted run before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static void assertToast() {
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreen() {
        // commit is synchronous, so the prefs are in place before the splash starts.
        fb().edit().putInt("PASSSET", 1).putString("PASS", "2580").commit();
        start(SplashActivity.class, null);
        // Advances the main looper four seconds so that the splash's delayed work has run before
        // next() is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent i = next();
        BlurLockActivity lock = start(BlurLockActivity.class, i);
        // With PASSSET 1, the lock screen starts nothing until a code is entered.
        assertNull(next());
        press(lock, "1111");
        assertToast();
        assertFalse(lock.isFinishing());
        assertNull(next());
        // A partial entry wiped with Clear must not count, so the following 2580 is matched on its
        // own.
        press(lock, "25");
        find(lock.getWindow().getDecorView(), "Clear").performClick();
        press(lock, "2580");
        assertEquals(MiddleActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(lock.isFinishing());

        // The same intent with FROM 1 leads to PassCodeActivity instead of the hub.
        lock = start(BlurLockActivity.class, new Intent(i).putExtra("FROM", 1));
        press(lock, "2580");
        assertEquals(PassCodeActivity.class.getName(), next().getComponent().getClassName());

        fb().edit().putInt("PASSSET", 0).commit();
        // With PASSSET 0, onCreate goes on at once, so the activity is already finishing after
        // setup.
        assertTrue(start(BlurLockActivity.class, i).isFinishing());
        assertEquals(MiddleActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void passCodeSettings() {
        PassCodeActivity a = start(PassCodeActivity.class, null);
        // PassCodeActivity logs at least once under the tag AppLog while starting.
        assertTrue(ShadowLog.getLogsForTag("AppLog").size() > 0);
        assertFalse(a.passcodeSwitch.isChecked());
        assertFalse(a.changePassView.isEnabled());
        click(a, R.id.passcode_switch);
        assertEquals(CreatePassCodeActivity.class.getName(), next().getComponent().getClassName());

        fb().edit().putInt("PASSSET", 1).commit();
        App.getAppContext().getSharedPreferences(App.getAppContext().getPackageName(), 0).edit().putBoolean("personalised", false).commit();
        a = start(PassCodeActivity.class, null);
        assertTrue(a.passcodeSwitch.isChecked());
        click(a, R.id.change_passcode);
        assertEquals(ChangePassCodeActivity.class.getName(), next().getComponent().getClassName());
        // Turning the switch off writes PASSSET 0 and disables the change-passcode row.
        click(a, R.id.passcode_switch);
        assertEquals(0, fb().getInt("PASSSET", -1));
        assertFalse(a.changePassView.isEnabled());
        // enable_passcode turns the switch on and opens the create screen again.
        click(a, R.id.enable_passcode);
        assertTrue(a.passcodeSwitch.isChecked());
        assertEquals(CreatePassCodeActivity.class.getName(), next().getComponent().getClassName());
        click(a, R.id.back_button);
        assertTrue(a.isFinishing());
    }

    @Test
    public void createAndConfirm() {
        CreatePassCodeActivity c = start(CreatePassCodeActivity.class, null);
        // Back is ignored on the create screen, which stays open.
        c.onBackPressed();
        assertFalse(c.isFinishing());
        press(c, "9713");
        Intent i = next();
        // The entered code is handed on as the CONFIRM extra and is not saved yet.
        assertEquals("9713", i.getStringExtra("CONFIRM"));
        assertTrue(c.isFinishing());
        ConfirmPassCodeActivity f = start(ConfirmPassCodeActivity.class, i);
        f.onBackPressed();
        press(f, "1111");
        assertToast();
        assertFalse(f.isFinishing());
        // A mismatch leaves "fb" without PASS; only a matching entry stores PASS and sets PASSSET
        // to 1.
        assertFalse(fb().contains("PASS"));
        press(f, "9713");
        assertEquals("9713", fb().getString("PASS", null));
        assertEquals(1, fb().getInt("PASSSET", 0));
        i = next();
        assertEquals(PassCodeActivity.class.getName(), i.getComponent().getClassName());
        // The return to settings uses CLEAR_TOP, so the passcode screens stacked above the
        // settings screen are removed.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(f.isFinishing());
    }

    @Test
    public void changePassCode() {
        fb().edit().putInt("PASSSET", 1).putString("PASS", "2580").commit();
        ChangePassCodeActivity a = start(ChangePassCodeActivity.class, null);
        press(a, "1111");
        assertToast();
        assertNull(next());
        // Only the current code opens the create screen for a new one, while Cancel just finishes.
        press(a, "2580");
        assertEquals(CreatePassCodeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
        a = start(ChangePassCodeActivity.class, null);
        find(a.getWindow().getDecorView(), "Cancel").performClick();
        assertTrue(a.isFinishing());
    }
}
