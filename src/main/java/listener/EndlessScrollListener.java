package listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page each time the list is scrolled down to its last row.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    /**
     * Page 1 counts as already loaded, so the first onLoadMore asks for page 2.
     */
    private int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count. Each further scroll event while the last row is visible
        // asks for the next page again.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
