/*
 * Runs the template grid against a local server on port 8765, started and stopped around each
 * test, and compares the names the adapter holds page by page. POPULAR is the whole catalog in
 * popular order and NEWEST the first page in newest order. loaded() launches the grid and waits
 * for its first request to end. scrollToBottom() overshoots the list's end so the next page is
 * requested. Other tests cover the store and rate links, the sort switch, a missing network and a
 * failed request.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.TemplateItem;
import localserver.LocalServer;

/** Job 5: the template grid against the local server, its paging and sort rules. */
@RunWith(RobolectricTestRunner.class)
public class TemplateGridTest {

    /** The whole catalog by views, as the grid shows it: an ad slot (null) after every four of a page. */
    private static final List<String> POPULAR = Arrays.asList("Love Frames", "Wedding Day", "Birthday Balloons",
            "Family Album", null, "Summer Trip", "Party Night", "Friends Forever", "Sport Moments", null,
            "Travel Story", "Baby Steps", "Nature Walk", "Graduation", "Holiday Lights");
    /**
     * The first page in newest order: ten templates and two ad slots, twelve entries like
     * POPULAR.subList(0, 12).
     */
    private static final List<String> NEWEST = Arrays.asList("Friends Forever", "Graduation", "Nature Walk",
            "Family Album", null, "Sport Moments", "Holiday Lights", "Baby Steps", "Love Frames", null,
            "Party Night", "Travel Story");

    /**
     * Started again for each test; one test stops it early to make a request fail.
     */
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstPageShowsWithAdSlotsAndStoreAndRateOpenTheirPages() {
        MainActivity grid = loaded();
        // Twelve entries: ten templates, with an ad slot after the fourth and the eighth.
        assertEquals(POPULAR.subList(0, 12), names(grid));

        grid.findViewById(R.id.iv_store).performClick();
        Intent store = AppDriver.nextStarted(grid);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Store opens the developer page on the Play Store website; only the prefix is checked.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        grid.findViewById(R.id.iv_rate).performClick();
        Intent rate = AppDriver.nextStarted(grid);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + grid.getPackageName(), rate.getDataString());
    }

    @Test
    public void scrollingToTheBottomAddsTheNextTemplatesUntilAnEmptyPage() {
        MainActivity grid = loaded();
        RecyclerView list = grid.findViewById(R.id.rv_frame_list);

        // The second page starts at template 11 (not row 13): all 13 once each.
        scrollToBottom(grid, list);
        // Page two adds the last three templates with no slot after them, since a page of three
        // never reaches four.
        assertEquals(POPULAR, names(grid));

        // The third page is empty: nothing more is asked for, however often the bottom is reached.
        scrollToBottom(grid, list);
        // hasMore turns false once a page comes back empty.
        assertFalse(grid.hasMore);
        assertEquals(POPULAR, names(grid));
        // Leaving the bottom and reaching it again must not start another request.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        assertFalse(grid.loading);
    }

    @Test
    public void sortSwitchReloadsThatOrderFromItsStart() {
        MainActivity grid = loaded();

        grid.findViewById(R.id.fl_newest).performClick();
        AppDriver.pump(() -> !grid.loading, 10000);
        // 1 marks newest order, just as 2 marks popular order further down.
        assertEquals(1, grid.orderBy);
        // The list is replaced by newest order's first page, not appended to.
        assertEquals(NEWEST, names(grid));

        grid.findViewById(R.id.fl_popular).performClick();
        AppDriver.pump(() -> !grid.loading, 10000);
        assertEquals(POPULAR.subList(0, 12), names(grid));

        // Popular tapped while Newest is still loading: the grid ends in popular order.
        grid.findViewById(R.id.fl_newest).performClick();
        grid.findViewById(R.id.fl_popular).performClick();
        // Whichever response arrives last, the final order and names must be popular's.
        AppDriver.pump(() -> !grid.loading, 10000);
        assertEquals(2, grid.orderBy);
        assertEquals(POPULAR.subList(0, 12), names(grid));
    }

    @Test
    public void noNetworkShowsTheNoInternetView() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity grid = AppDriver.launch(new Intent(app, MainActivity.class));

        // No request starts without a network, so loading is already false right after launch.
        assertFalse(grid.loading);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.rv_no_internet).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.rv_frame_list).getVisibility());
    }

    @Test
    public void failedRequestHidesTheProgress() {
        MainActivity grid = loaded();
        // With the server gone, the next request fails.
        server.stop();
        grid.findViewById(R.id.fl_newest).performClick();
        // The progress view shows as soon as the tap starts a request, before any pumping.
        assertEquals(View.VISIBLE, grid.progressContainer.getVisibility());

        AppDriver.pump(() -> !grid.loading, 10000);
        // A failed request still hides the progress once loading ends.
        assertEquals(View.GONE, grid.progressContainer.getVisibility());
    }

    private static MainActivity loaded() {
        // Waits up to ten seconds for the first page.
        MainActivity grid = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.pump(() -> !grid.loading, 10000);
        return grid;
    }

    private static void scrollToBottom(MainActivity grid, RecyclerView list) {
        // 100000 pixels is more than the list's length here, so the list stops at its last row.
        list.scrollBy(0, 100000);
        AppDriver.pump(() -> !grid.loading, 10000);
    }

    private static List<String> names(MainActivity grid) {
        List<String> names = new ArrayList<>();
        for (TemplateItem item : grid.adapter.themes) {
            // Ad slots are null items in the adapter and stay null here, so slot positions are
            // compared too.
            names.add(item == null ? null : item.getName());
        }
        return names;
    }
}
