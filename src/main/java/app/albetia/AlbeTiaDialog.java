/*
 * Shows a bottom sheet for choosing where to cut an audio clip. onCreateView reads the clip length
 * in milliseconds and a fixed gap from the arguments. It sets up a CrystalRangeSeekbar in seconds
 * with that gap, and shows the total length and the gap as times from formatTime.
 * FinalValueListener updates the cut labels when the user releases the thumbs. The trim button
 * sends the selected start, in seconds, to an AudioListActivity host and then closes the sheet.
 */
package app.albetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rentanix.magic.ly.R;
import com.rentanix.magically.activity.AudioListActivity;

import java.text.DecimalFormat;

public class AlbeTiaDialog extends BottomSheetDialogFragment {
    /**
     * Clip length in milliseconds, as read from the arguments.
     */
    public int duration ;
    /**
     * Seconds the seekbar keeps between its two thumbs. It is also shown as the initial cut end.
     */
    public int fixGap ;
    public TextView audioEndText;
    public Button closeButton;
    public TextView cutEndText;
    public CrystalRangeSeekbar rangeSeekbar;
    public TextView cutStartText;
    public Button trimButton;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_audio_cut_bottom, viewGroup, false);
        audioEndText = (TextView) rootView.findViewById(R.id.tv_audio_end);
        closeButton = (Button) rootView.findViewById(R.id.bt_close);
        cutEndText = (TextView) rootView.findViewById(R.id.tv_cut_end);
        rangeSeekbar = (CrystalRangeSeekbar) rootView.findViewById(R.id.rangeSeekbar);
        cutStartText = (TextView) rootView.findViewById(R.id.tv_cut_start);
        trimButton = (Button) rootView.findViewById(R.id.bt_trim);
        trimButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only an AudioListActivity host receives trimAudio. With any other result of
                // getActivity(), the dialog just closes.
                if (getActivity() instanceof AudioListActivity) {
                    ((AudioListActivity) getActivity()).trimAudio(AlbeTiaDialog.this.rangeSeekbar.getSelectedMinValue().intValue());
                }
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        // The dialog needs an arguments Bundle before it is shown. A key missing from it reads as
        // 0 from getInt.
        Bundle h = getArguments();
        duration = h.getInt("duration");
        fixGap = h.getInt("fixGap");
        // Integer division drops the remainder, so 125900 ms gives a maximum of 125 seconds.
        int durationSeconds = duration / 1000;
        rangeSeekbar.setFixGap(fixGap);
        rangeSeekbar.setMaxValue(durationSeconds);
        rangeSeekbar.setMinValue(0.0f);
        rangeSeekbar.setLeft(0);
        rangeSeekbar.setRight(12);
        rangeSeekbar.apply();
        audioEndText.setText(this.formatTime(durationSeconds));
        // The start label is not set here, so it keeps the layout's text until FinalValueListener
        // writes the first released value.
        cutEndText.setText(this.formatTime(fixGap));
        rangeSeekbar.setOnRangeSeekbarChangeListener(new ValueChangedListener(this));
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new FinalValueListener(this));
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // mm:ss below an hour, hh:mm:ss otherwise
    public String formatTime(int totalSeconds) {
        DecimalFormat format = new DecimalFormat("00");
        // For example, 125 gives "02:05", 3599 gives "59:59" and 3600 gives "01:00:00".
        if (totalSeconds < 3600) {
            StringBuilder sb = new StringBuilder();
            sb.append(format.format(totalSeconds / 60));
            sb.append(":");
            sb.append(format.format(totalSeconds % 60));
            return sb.toString();
        }
        // Past an hour the minutes are split again. For 3725 this gives 62 minutes and 5 seconds,
        // then 1 hour and 2 minutes, so "01:02:05". The "00" pattern only sets a minimum of two
        // digits, so 100 hours prints as "100".
        int totalMinutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(format.format(hours));
        sb3.append(":");
        sb3.append(format.format(minutes));
        sb3.append(":");
        sb3.append(format.format(seconds));
        return sb3.toString();
    }


}
