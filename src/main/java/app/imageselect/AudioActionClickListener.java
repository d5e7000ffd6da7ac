/*
 * Handles a click on an audio row's use button: it casts the adapter's context to
 * AudioListActivity and calls onUseAudioClick with the row index captured at bind time. position
 * and index always hold the same value.
 */
package app.imageselect;

import android.view.View;

import com.rentanix.magically.activity.AudioListActivity;

public class AudioActionClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;
    public final int index;

    public AudioActionClickListener(AudioListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
        this.position = this.index;
    }

    @Override
    public final void onClick(View v) {
        AudioListActivity audioListActivity = (AudioListActivity) this.adapter.context;
        int i = this.position;
        audioListActivity.onUseAudioClick(i);
    }
}
