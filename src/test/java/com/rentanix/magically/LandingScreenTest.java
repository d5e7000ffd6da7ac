/*
 * Tests the MoreAppActivity landing screen against LocalServer on port 8765, which serves its
 * config and more-apps list. landing launches the screen and waits for its loading dialog to
 * close, the point after which the fetched config should have been applied. The storeUrl test
 * serves a changed copy of the stub data by pointing the localserver.data property at a temporary
 * folder and restarting the server. Fields the screen fills are static and outlive a test, so
 * tearDown resets storeUrl and the property as well as stopping the server.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.MoreApp.MoreAppActivity;
import com.rentanix.magically.MoreApp.RateActivity;
import com.rentanix.magically.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.stream.Stream;

import localserver.LocalServer;

/** Jobs 2 and 3: the landing screen reads its config and more-apps list; back leads to the rate screen. */
@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(8765);
        AppDriver.startProcess();
    }

    @After
    public void tearDown() {
        // The server is null when a test has already stopped it on purpose.
        if (server != null) {
            server.stop();
        }
        System.clearProperty("localserver.data");
        MoreAppActivity.storeUrl = null;
    }

    private static MoreAppActivity landing() {
        MoreAppActivity landing = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class));
        // The loading dialog must be shown right at launch, while the fetch is still running.
        assertTrue(ShadowDialog.getShownDialogs().contains(landing.loadingDialog));
        // Allows up to 10 seconds for the config fetch to end and the dialog to close.
        assertTrue(AppDriver.pump(() -> !landing.loadingDialog.isShowing(), 10000));
        return landing;
    }

    @Test
    public void configFillsIdsGridListsAppsAndStartOpensStartScreen() {
        MoreAppActivity landing = landing();
        assertEquals("local-interstitial-1", MoreAppActivity.googleInterstitialId);
        assertEquals("local-native", MoreAppActivity.nativeAdUnitId);
        assertEquals("local-banner", MoreAppActivity.bannerAdUnitId);
        assertEquals("local-fb-banner", MoreAppActivity.fbBannerPlacementId);
        // The URL the more-apps list is loaded from comes from the served config.
        assertEquals("http://127.0.0.1:8765/moreapps", landing.requestUrl);
        RecyclerView grid = landing.findViewById(R.id.grid_More_Apps);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The adapter count is known at once, but rows are bound later; pump waits up to 2 seconds
        // for all three before their texts are read.
        AppDriver.pump(() -> grid.getChildCount() == 3, 2000);
        assertTrue(AppDriver.visibleTexts(grid).containsAll(Arrays.asList("Photo Collage", "Music Player", "Quick Notes")));
        // Nothing is started while the config loads; only Start opens StartActivity.
        assertNull(AppDriver.nextStarted(landing));

        landing.findViewById(R.id.llStart).performClick();
        assertEquals(StartActivity.class.getName(), AppDriver.nextStarted(landing).getComponent().getClassName());
    }

    @Test
    public void storeUrlInConfigShowsInstallDialogOpeningIt() throws Exception {
        String store = "https://play.google.com/store/apps/details?id=local.other";
        Path data = tmp.getRoot().toPath();
        Path from = Paths.get("stubs/localserver/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk yields each directory before its contents, so directories exist
                // before their files are copied; REPLACE_EXISTING lets the already existing
                // temporary root be copied over.
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path config = data.resolve("config.json");
        // The stub config has an empty storeUrl; replacing that exact text puts a store link in,
        // which must make the screen show the install dialog.
        Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
                .replace("\"storeUrl\": \"\"", "\"storeUrl\": \"" + store + "\"").getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("localserver.data", data.toString());
        // The server is started again on the same port, so the screen's config URL now reaches the
        // changed copy.
        server = LocalServer.start(8765);

        MoreAppActivity landing = landing();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // Both install views must open the same store URL, and the dialog stays open after each
        // click.
        for (int id : new int[]{R.id.instoll, R.id.instoll1}) {
            info.findViewById(id).performClick();
            Intent view = AppDriver.nextStarted(landing);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(store, view.getDataString());
        }
        assertTrue(info.isShowing());
    }

    @Test
    public void configReadAfterTheScreenIsGoneReachesNothing() {
        // The screen is created and destroyed at once; the 2-second pump lets the config reply
        // arrive, and requestUrl must stay null because the reply finds the screen gone.
        ActivityController<MoreAppActivity> shown = Robolectric.buildActivity(MoreAppActivity.class).create();
        shown.destroy();
        AppDriver.pump(() -> false, 2000);
        assertNull(shown.get().requestUrl);
    }

    @Test
    public void unreachableConfigStillClosesLoadingDialog() {
        server.stop();
        server = null;
        MoreAppActivity landing = landing();
        // With no config there is no list adapter, yet the loading dialog still closed inside
        // landing.
        assertNull(((RecyclerView) landing.findViewById(R.id.grid_More_Apps)).getAdapter());
    }

    @Test
    public void backOpensRateScreenWhoseRateOpensStoreAndExitLeaves() {
        MoreAppActivity landing = landing();
        landing.onBackPressed();
        // Back starts RateActivity, which is then launched from that very intent.
        RateActivity rate = AppDriver.launch(AppDriver.nextStarted(landing));

        rate.findViewById(R.id.bt_rate).performClick();
        Intent store = AppDriver.nextStarted(rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly", store.getDataString());
        // Rating opens the store page for the app's own package and leaves the rate screen open;
        // only Exit finishes it.
        assertFalse(rate.isFinishing());

        rate.findViewById(R.id.bt_exit).performClick();
        assertTrue(rate.isFinishing());
    }
}
