/*
 * Shows the rate screen. bt_rate opens the app's Play Store page through an ACTION_VIEW intent,
 * and bt_exit ends this activity and those below it in the task.
 */
package com.rentanix.magically.MoreApp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rentanix.magic.ly.R;

/**
 * Opened by back on the landing screen: asks to rate the app, or leaves it.
 */
public class RateActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rate);
        findViewById(R.id.bt_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rentanix.magic.ly")));
            }
        });
        findViewById(R.id.bt_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity rather than finish, so the screens underneath close too and the
                // app is left.
                finishAffinity();
            }
        });
    }
}
