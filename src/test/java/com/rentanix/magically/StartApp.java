/*
 * Runs the app's opening flow end to end against a local HTTP server on port 8765. It grants
 * storage permission to the splash screen, then reaches the landing, start and template screens by
 * taps. At each screen it waits for data to arrive, prints the visible texts and writes a PNG
 * screenshot under target/screens. Native graphics mode makes the views draw real pixels into
 * those screenshots.
 */
package com.rentanix.magically;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import localserver.LocalServer;

/**
 * Starts the app as its host would, from its launcher activity, against the local server, and
 * follows the first screens a user reaches. A start, not a test: it asserts nothing.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Granted to the application and then reported as granted in the permission result callback
     * below.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Test
    public void start() throws Exception {
        LocalServer server = LocalServer.start(8765);
        // The finally block stops the server even when a screen fails to load.
        try {
            AppDriver.startProcess();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The user taps Allow on the permission dialog.
            shadowOf(splash.getApplication()).grantPermissions(STORAGE);
            splash.onRequestPermissionsResult(12, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Advances the main looper by three seconds so work the splash posted with a delay
            // runs before its started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            Activity landing = AppDriver.launch(AppDriver.nextStarted(splash));
            // The landing screen counts as loaded once its app grid has an adapter; waits up to
            // ten seconds.
            AppDriver.pump(() -> ((RecyclerView) landing.findViewById(R.id.grid_More_Apps)).getAdapter() != null, 10000);
            show(landing, "1-landing");

            landing.findViewById(R.id.llStart).performClick();
            Activity start = AppDriver.launch(AppDriver.nextStarted(landing));
            // A condition that never holds makes pump wait the full 500 ms for the screen to
            // settle.
            AppDriver.pump(() -> false, 500);
            show(start, "2-start");

            start.findViewById(R.id.ll_start).performClick();
            Activity grid = AppDriver.launch(AppDriver.nextStarted(start));
            RecyclerView templates = grid.findViewById(R.id.rv_frame_list);
            // Waits for the template list to have at least one item, then gives it another 1.5 s
            // before the screenshot.
            AppDriver.pump(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() > 0, 10000);
            AppDriver.pump(() -> false, 1500);
            show(grid, "3-templates");
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(decor));
        // The path is relative to the working directory, so screenshots land in the build's target
        // folder.
        File png = new File("target/screens/" + name + ".png");
        AppDriver.screenshot(activity, png);
        System.out.println("   screenshot " + png);
    }
}
