/*
 * Click handler tied to one position of an ImageSelectionAdapter: it casts the adapter's context
 * to VideoCreatingActivity and calls openImagePicker with that position.
 */
package app.imageselect;

import android.view.View;

import com.rentanix.magically.activity.VideoCreatingActivity;

public class VideoCreatingClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter owner;
    public final int position;

    public VideoCreatingClickListener(ImageSelectionAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((VideoCreatingActivity) this.owner.context).openImagePicker(this.position);
    }
}
