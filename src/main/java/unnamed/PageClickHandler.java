package unnamed;

/**
 * Taps on a page of the page list: one tap selects the page and shows it in the editor; a double
 * tap also closes the list on that page.
 */
public final class PageClickHandler implements CompletionCallbacks {
    public final PageSizeAdapter adapter;
    public final ListItemViewHolder holder;
    public final JsonListObj page;
    public final int position;

    public PageClickHandler(PageSizeAdapter adapter, ListItemViewHolder holder, JsonListObj page, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.page = page;
        this.position = position;
    }

    @Override
    public void onSingleClick() {
        if (adapter.thumbnailLoader != null) {
            adapter.thumbnailLoader.onItemClick(position, page);
            // The tapped page takes the selection border, as in select mode (DownloadCallback2 21).
            ApiEndpoints.noSelectionIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMultiClick() {
        if (adapter.thumbnailLoader != null) {
            adapter.thumbnailLoader.onItemClick(position, page);
            adapter.thumbnailLoader.onItemChecked(position, Boolean.TRUE);
        }
    }
}
