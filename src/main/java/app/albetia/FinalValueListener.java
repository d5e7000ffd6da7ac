/*
 * Reacts when the user releases the seekbar in AlbeTiaDialog. It logs both values and writes them
 * as times into the dialog's cut start and end labels. It also reports the start, in seconds, to
 * the host when that host is an AudioListActivity.
 */
package app.albetia;

import android.util.Log;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.rentanix.magically.activity.AudioListActivity;

public class FinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final AlbeTiaDialog dialog;

    public FinalValueListener(final AlbeTiaDialog dialog) {
        this.dialog = dialog;
    }

    public void finalValue(final Number minValue, final Number maxValue) {
        Log.d("CHANGE: ","finalValue" +  minValue +" "+ maxValue);

        this.dialog.cutStartText.setText(this.dialog.formatTime(minValue.intValue()));
        this.dialog.cutEndText.setText(this.dialog.formatTime(maxValue.intValue()));
        if (this.dialog.getActivity() instanceof AudioListActivity) {
            ((AudioListActivity) this.dialog.getActivity()).onCutStartChanged(minValue.intValue());
        }
    }
}
