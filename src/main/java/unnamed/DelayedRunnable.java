package unnamed;

/**
 * Deferred jobs run after a short delay or after layout; kind picks the job and target is cast to
 * what it needs. Kinds 0 and 1: the eraser tool bar drops the pressed look of a tapped tool.
 * Kind 22: an editor page lays its canvas out again once a closed panel's space is back.
 * Kind 15: an editor page draws its preview thumbnail for the page list.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    /** The editor page, for the page kinds; null otherwise. */
    public final StickerEditFragment fragment;
    /** The same page, under the name the canvas animations use. */
    public final StickerEditFragment host;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.fragment = target instanceof StickerEditFragment ? (StickerEditFragment) target : null;
        this.host = this.fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1: {
                EraserToolsFragment tools = (EraserToolsFragment) target;
                if (AppUtils.isContextValid(tools.activity) && tools.isAdded()) {
                    tools.resetToolIcons();
                }
                return;
            }
            case 22:
                fragment.refreshLayout();
                return;
            case 15:
                // Editor's page-preview chain (prepareNextPagePreview): the thumbnail is drawn on
                // the next loop pass, after the hidden tool layouts are gone (SwitchRunnable kind 4).
                new android.os.Handler().post(new SwitchRunnable(this, 4));
                return;
            default:
                return;
        }
    }
}
