package unnamed;

import android.view.ViewGroup;

/**
 * Work posted to run after the next layout. With the sticker search screen: 0 lets the grid take
 * taps again (debounce reset), 4 and 1 (a failed page, or tags with a next page) add the arrow
 * row (id -11) to the sticker grid or the tag list, 6 takes it away; 2 and 5 add the grid's or the
 * tag list's loading row while a page loads, 3 takes the grid's away. With the collage
 * ratio list (kind 6 and a ratio row) it sizes the "current ratio" frame to that ratio once the
 * row is laid out.
 */
public final class DeferredAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final RatioItem ratioItem;
    public final ItemViewHolder4 ratioHolder;

    public DeferredAction(StickerSearchFragment fragment, int kind) {
        this.owner = fragment;
        this.kind = kind;
        this.ratioItem = null;
        this.ratioHolder = null;
    }

    public DeferredAction(OptionListAdapter adapter, int kind, RatioItem ratioItem, ItemViewHolder4 ratioHolder) {
        this.owner = adapter;
        this.kind = kind;
        this.ratioItem = ratioItem;
        this.ratioHolder = ratioHolder;
    }

    @Override
    public final void run() {
        if (owner instanceof OptionListAdapter) {
            sizeRatioFrame();
            return;
        }
        StickerSearchFragment fragment = (StickerSearchFragment) owner;
        switch (kind) {
            case 0:
                fragment.isBusy = false;
                break;
            case 4:
            case 2:
                if (fragment.stickerAdapter != null) {
                    // 2: the loading row (a null item), as DeferredListAction 2 does
                    fragment.stickerItems.add(kind == 2 ? null : new StickerItem2(-11));
                    fragment.stickerAdapter.notifyItemInserted(fragment.stickerItems.size() - 1);
                }
                break;
            case 3:
                fragment.finishStickerLoading();
                break;
            case 1:
            case 5:
                if (fragment.popularTagsAdapter != null) {
                    // 5: the loading row (a null item), as DeferredListAction 5 does
                    fragment.popularTags.add(kind == 5 ? null : new TagItem2(-11));
                    fragment.popularTagsAdapter.notifyItemInserted(fragment.popularTags.size() - 1);
                }
                break;
            default:
                fragment.removePopularLoadingFooter();
                break;
        }
    }

    /** The frame keeps the icon's height and takes the ratio's width to height proportion. */
    public final void sizeRatioFrame() {
        if (ratioItem == null || ratioHolder == null || ratioHolder.icon == null || ratioHolder.frameContainer == null
                || ratioItem.width <= 0 || ratioItem.height <= 0) {
            return;
        }
        int height = ratioHolder.icon.getHeight();
        ViewGroup.LayoutParams params = ratioHolder.frameContainer.getLayoutParams();
        params.height = height;
        params.width = Math.round(height * ((float) ratioItem.width / ratioItem.height));
        ratioHolder.frameContainer.setLayoutParams(params);
    }
}
