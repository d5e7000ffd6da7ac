package com.rentanix.magically.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.EffectVideoApplication;
import com.rentanix.magically.MoreApp.MoreAppActivity;

/**
 * Splash screen. It asks for both storage permissions until they are granted, or denied for good,
 * before moving on to MoreAppActivity.
 */
public class SplashActivity extends Activity{

    /**
     * Waits 3000 ms, then finishes, so back cannot return to the splash.
     */
    public final void navigateToMoreApp() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MoreAppActivity.class));
                SplashActivity.this.finish();
            }
        }, 3000L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        EffectVideoApplication.getInstance();
        // Below API 23, permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 12);
            } else {
                navigateToMoreApp();
            }
        } else {
            navigateToMoreApp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow request order: index 0 is write, index 1 is read. An empty array (a
        // cancelled dialog) or a denial asks again while the system can still ask; once a denial
        // is final (no rationale to show) the screen moves on without it.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            if (grantResults.length <= 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 12);
            } else {
                navigateToMoreApp();
            }
        } else {
            navigateToMoreApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
