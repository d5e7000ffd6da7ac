/*
 * Taps each of the start screen's three buttons and checks what it starts: the saved-videos list,
 * a share chooser and the template grid. The share is run twice, the second time with the media
 * store made to fail on its next write, to show that the share falls back to text alone.
 */
package com.rentanix.magically;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.DownloadedVideoActivity;
import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Job 4: the start screen's three buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void myCreationShareAndStartDoTheirJobs() throws Exception {
        StartActivity start = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));

        start.findViewById(R.id.ll_mycreation).performClick();
        assertEquals(DownloadedVideoActivity.class.getName(), AppDriver.nextStarted(start).getComponent().getClassName());

        start.findViewById(R.id.ll_share).performClick();
        Intent chooser = AppDriver.nextStarted(start);
        // Share goes through a chooser, and the actual send intent is its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri logo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(logo);
        // The stream is the logo just put into the image store as a JPEG.
        try (InputStream in = start.getContentResolver().openInputStream(logo)) {
            // 0xFF followed by 0xD8 is the start-of-image marker every JPEG begins with.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The text ends in a store details link for this app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + start.getPackageName()));

        // The image store can't take the next copy (storage full): the text and link are shared alone.
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(logo) + 1);
        shadowOf(start.getContentResolver()).registerOutputStreamSupplier(next, () -> {
            throw new IllegalStateException("No space left on device");
        });
        start.findViewById(R.id.ll_share).performClick();
        send = AppDriver.nextStarted(start).getParcelableExtra(Intent.EXTRA_INTENT);
        // The failed write drops only the image, not the whole share.
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + start.getPackageName()));

        start.findViewById(R.id.ll_start).performClick();
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(start).getComponent().getClassName());
        // Start also finishes this screen, so Back from the grid does not return here.
        assertTrue(start.isFinishing());
    }
}
