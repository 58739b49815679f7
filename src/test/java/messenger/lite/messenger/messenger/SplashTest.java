/*
 * Checks the launch path and the splash timer on Robolectric's main looper. The first test shows
 * that the splash holds for more than 3 seconds but no longer than 3.6. It then checks that the
 * splash starts BlurLockActivity, which, in a fresh test app, goes straight on to MiddleActivity.
 * The second test shows that a failed ad advances at once and that the splash timer, when it fires
 * later, does not start a second activity.
 */
package messenger.lite.messenger.messenger;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launchGoesFromSplashPastTheOpenLockToTheHub() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock by 3 seconds runs every task due by then; the splash must
        // still be open.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        // At 3.6 seconds in total, the delayed switch has run, so it is scheduled between 3 and
        // 3.6 seconds.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent lock = shadowOf(splash).getNextStartedActivity();
        assertEquals(BlurLockActivity.class.getName(), lock.getComponent().getClassName());

        // Building the lock screen with the splash's own intent gives it the same extras it would
        // receive on a device.
        Activity blurLock = Robolectric.buildActivity(BlurLockActivity.class, lock).setup().get();
        assertEquals(MiddleActivity.class.getName(), shadowOf(blurLock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(blurLock.isFinishing());
    }

    @Test
    public void failedAdMovesOnOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calls the ad listener directly with error code 3, as the ad library would on a load
        // failure.
        splash.interstitialAd.listener.onAdFailedToLoad(3);
        assertEquals(BlurLockActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Four seconds covers the splash delay; a null next start proves the timer did not start
        // the lock screen again.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
