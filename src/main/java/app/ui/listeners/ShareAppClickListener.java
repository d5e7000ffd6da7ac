/*
 * On click, shares the app through a chooser. The logo drawable is decoded and written to the
 * shared image store to get a content URI, then sent with a subject line and an invitation text.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.StartActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ShareAppClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bm = BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), R.drawable.logo);

        // Every click inserts another copy of the logo into the device's image collection; the
        // returned string is that entry's content URI.
        String icon = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bm, "title", "description");

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MBit");
        // A failed insert returns null: the text and link are shared without the image.
        if (icon != null) shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(icon));
        // The text takes the app name from resources and ends with the store page address built
        // from getPackageName(), so it follows the installed package id.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Hey guys!, Explore this amazing " + activity.getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "choose one"));

    }
}
