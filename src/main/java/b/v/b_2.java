package b.v;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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
 * and the API client, plus the small library helpers the code reaches here.
 */
public class b_2 {
    private static Retrofit retrofit;

    /** The app's folder on external storage with the given sub folder, created, ending with a separator. */
    private static String folder(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Magically" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Whether a network is connected. */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The editor's output folder (rendered videos, cropped images). */
    public static String a(Activity activity) {
        return folder("Output");
    }

    /** The working folder: templates are unpacked into folder/name/ and the app mark lies here. */
    public static String b(Context context) {
        return folder("Effects");
    }

    /** A new path for a video saved to the gallery folder that My Videos lists. */
    public static String d(Activity activity) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return folder("My Videos") + "VID_" + timestamp + ".mp4";
    }

    /** The template's folder name: the asset name without its extension. */
    public static String f(String assetName) {
        int dot = assetName.lastIndexOf('.');
        return dot < 0 ? assetName : assetName.substring(0, dot);
    }

    /** The whole text of the file. */
    public static String i(String path) throws IOException {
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

    public static int a(Activity activity, float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /** The one API client, on the base_url setting with the Gson converter. */
    public static Retrofit c() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(EffectVideoApplication.appContext.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Null check: throws with the message when the object is null. */
    public static void a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void b(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /** The ads SDK start; the stand-in ads have nothing to start. */
    public static void a(Context context, String appId) {
    }

    /** Creates the player. */
    public static d.i.b.a.g0 a(Context context, d.i.b.a.t0.g_2 trackSelector) {
        return new d.i.b.a.g0(context, trackSelector);
    }

    /** Stops the task if it is running; answers whether it stopped one. */
    public static boolean a(AsyncTask task) {
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
            return true;
        }
        return false;
    }
}
