/*
 * Drives the main grid screen's drawer in Robolectric: the menu button opens it, and each of its
 * three rows starts one activity and closes the drawer again. The drawer is opened again before
 * every row because choosing a row closes it. Both open and choose call settle, since the drawer's
 * slide only finishes when a frame is drawn. choose then reads the intent the row started through
 * AppDriver.nextStarted, so each row is checked against the one intent it launched.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.fragment.DrawerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** Job 6: the template grid's drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void menuOpensTheDrawerWhoseRowsDoTheirThingAndCloseIt() {
        MainActivity grid = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        DrawerLayout drawer = grid.findViewById(R.id.dl_drawer_layout);
        // The rows come straight from the drawer fragment's list, so positions 0 to 2 follow the
        // adapter order asserted below.
        RecyclerView rows = ((DrawerFragment) grid.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment)).drawerList;

        open(grid, drawer);
        assertEquals(Arrays.asList("My Videos", "Share", "Rate us"), AppDriver.visibleTexts(rows));
        assertEquals(DownloadedVideoActivity.class.getName(), choose(grid, drawer, rows, 0).getComponent().getClassName());

        open(grid, drawer);
        // Share goes through a chooser, so the SEND intent's action, type and text are read from
        // the chooser's EXTRA_INTENT.
        Intent chooser = choose(grid, drawer, rows, 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Share and Rate us must both carry the store details page built from the running package
        // name.
        String page = "https://play.google.com/store/apps/details?id=" + grid.getPackageName();
        assertEquals(page, send.getStringExtra(Intent.EXTRA_TEXT));

        open(grid, drawer);
        Intent rate = choose(grid, drawer, rows, 2);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us opens that same page directly with ACTION_VIEW, with no chooser around it.
        assertEquals(page, rate.getDataString());
    }

    private static void open(MainActivity grid, DrawerLayout drawer) {
        grid.findViewById(R.id.ib_menu_drawer).performClick();
        settle(grid);
        // Fails if the click did not fully slide the drawer out; without settle the drawer would
        // still be mid-slide here.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Intent choose(MainActivity grid, DrawerLayout drawer, RecyclerView rows, int row) {
        // The click goes to the view with id rv_drawer_adapter inside the row's holder, not to the
        // itemView itself.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_drawer_adapter).performClick();
        settle(grid);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return AppDriver.nextStarted(grid);
    }

    /** Lets the drawer's slide finish: its steps run when the window draws a frame, which Robolectric never does. */
    private static void settle(MainActivity grid) {
        // The one-second idle runs queued and timed main-thread work before a frame is forced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = grid.getWindow().getDecorView();
        // Drawing the whole decor view into a throwaway bitmap of the window's size stands in for
        // the frame that advances the slide.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // A last idle runs whatever that drawn frame posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
