/*
 * Drives SplashActivity's storage permission request in Robolectric. answer checks that the splash
 * started the system's permission request for both storage permissions, then replies with results
 * in the same order or with a cancel for a dismissed dialog. Main looper time is moved forward by
 * hand, so the delay before the landing screen can be checked to the millisecond. Whether a denial
 * counts as final depends on the package manager's rationale flag, which only the repeat-ask test
 * sets.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 1: the splash screen asks for storage, then opens the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int G = PackageManager.PERMISSION_GRANTED;
    private static final int D = PackageManager.PERMISSION_DENIED;

    /** Checks the splash has the system's permission dialog open for storage and answers it as the user did (null: dismissed). */
    private static void answer(SplashActivity splash, int[] results) {
        Intent ask = AppDriver.nextStarted(splash);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertArrayEquals(STORAGE, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // Results line up with STORAGE by index; a dismissed dialog returns RESULT_CANCELED with
        // no data.
        shadowOf(splash).receiveResult(ask, results == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, results == null ? null
                : new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void grantedOpensLandingScreenAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permissions are also granted on the shadow application, so the app's own permission
        // checks agree with the answer given.
        shadowOf(splash.getApplication()).grantPermissions(STORAGE);
        answer(splash, new int[]{G, G});
        // At 2900 ms nothing has been started yet; the last 100 ms reaches 3000 ms, when
        // MoreAppActivity opens and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(AppDriver.nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MoreAppActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedOrDismissedAsksAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A denial that is not final leaves the system a rationale to show.
        for (String permission : STORAGE) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Each partial denial and the dismissal must make the splash ask again; the checks in
        // answer fail if no new request was started.
        for (int[] results : new int[][]{{G, D}, {D, G}, null}) {
            answer(splash, results);
        }
        answer(splash, new int[]{D, D});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Even after both are denied, while a rationale is still possible the splash asks again,
        // starts nothing else within 5 seconds, and stays open.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppDriver.nextStarted(splash).getAction());
        assertNull(AppDriver.nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void deniedForGoodOpensLandingScreenWithoutAskingAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no rationale flag the denial is final, so one denied permission, as in {D, G},
        // still leads to the landing screen after 3 seconds.
        answer(splash, new int[]{D, G});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MoreAppActivity.class.getName(), AppDriver.nextStarted(splash).getComponent().getClassName());
    }
}
