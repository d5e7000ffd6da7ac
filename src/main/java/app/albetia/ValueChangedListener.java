package app.albetia;

import android.util.Log;

/**
 * Only logs drag updates. The dialog argument is not kept.
 */
public class ValueChangedListener implements d.e.a.a.a_2 {
    public ValueChangedListener(final AlbeTiaDialog albeTiaDialog) {
    }

    public void a(final Number minValue, final Number maxValue) {
        Log.d("CHANGE: ","valueChanged" + minValue +" "+ maxValue);
    }
}
