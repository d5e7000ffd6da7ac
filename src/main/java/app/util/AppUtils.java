package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.rentanix.magic.ly.R;
import com.rentanix.magically.EffectVideoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's static helpers: network check, folders on external storage, dp conversion, file text
 * and the API client.
 */
public class AppUtils {
    private static Retrofit retrofit;

    /** The app's folder on external storage with the given sub folder, created, ending with a separator. */
    private static String folder(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Magically" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Whether a network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The editor's output folder (rendered videos, cropped images). */
    public static String getOutputFolder(Activity activity) {
        return folder("Output");
    }

    /** The working folder: templates are unpacked into folder/name/ and the app mark lies here. */
    public static String getEffectsFolder(Context context) {
        return folder("Effects");
    }

    /** A new path for a video saved to the gallery folder that My Videos lists. */
    public static String newGalleryVideoPath(Activity activity) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return folder("My Videos") + "VID_" + timestamp + ".mp4";
    }

    /** The template's folder name: the asset name without its extension. */
    public static String getFolderName(String assetName) {
        int dot = assetName.lastIndexOf('.');
        return dot < 0 ? assetName : assetName.substring(0, dot);
    }

    /** The whole text of the file. */
    public static String readFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static int dpToPx(Activity activity, float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /** The one API client, on the base_url setting with the Gson converter. */
    public static Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(EffectVideoApplication.appContext.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
