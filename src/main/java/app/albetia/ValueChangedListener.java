/*
 * Logs each intermediate range change of the dialog's seekbar. The dialog passed to the
 * constructor is not kept, so nothing else happens.
 */
package app.albetia;

import android.util.Log;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class ValueChangedListener implements OnRangeSeekbarChangeListener {
    public ValueChangedListener(final AlbeTiaDialog albeTiaDialog) {
    }

    public void valueChanged(final Number minValue, final Number maxValue) {
        Log.d("CHANGE: ","valueChanged" + minValue +" "+ maxValue);
    }
}
