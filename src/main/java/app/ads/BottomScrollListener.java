package app.ads;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.magically.activity.MainActivity;
import com.rentanix.magically.activity.MainActivity.MainScrollCallback;

public abstract class BottomScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public BottomScrollListener() {
        this.layoutManager = this.layoutManager;
    }

    // load more once the list can no longer scroll down
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // True at the bottom or when the content is too short to scroll. loadMoreFrames is then
        // called on every scroll event while hasMore holds.
        if (!recyclerView.canScrollVertically(1)) {
            // Subclasses must also be MainScrollCallback, or this cast throws.
            MainActivity mainActivity = ((MainScrollCallback) this).mainActivity;
            if (mainActivity.hasMore) {
                mainActivity.loadMoreFrames(false);
            }
        }
    }
}
