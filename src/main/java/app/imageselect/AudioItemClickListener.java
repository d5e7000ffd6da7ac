/*
 * Handles a click on a whole audio row: it casts the adapter's context to AudioListActivity and
 * calls onAudioItemClick with the row index captured at bind time. position and index always hold
 * the same value.
 */
package app.imageselect;

import android.view.View;

import com.rentanix.magically.activity.AudioListActivity;

public class AudioItemClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;
    public final int index;

    public AudioItemClickListener(AudioListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
        this.position = this.index;
    }

    @Override
    public final void onClick(View v) {
        AudioListActivity audioListActivity = (AudioListActivity) this.adapter.context;
        int i = this.position;
        audioListActivity.onAudioItemClick(i);
    }
}
