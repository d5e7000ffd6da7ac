package app.ads;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public BottomScrollListener() {
        this.layoutManager = this.layoutManager;
    }

    // load more once the list can no longer scroll down
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // True at the bottom or when the content is too short to scroll. onLoadMore is then
        // called on every scroll event.
        if (!recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    protected abstract void onLoadMore();
}
