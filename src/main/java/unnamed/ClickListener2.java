package unnamed;

import android.view.View;

/**
 * Clicks of the catalog sample list: kind 0 is the scroll-to-top button, kind 1 the error view
 * (load again from the first page).
 */
public final class ClickListener2 implements View.OnClickListener {
    public final SampleImageListFragment fragment;
    public final int kind;

    public ClickListener2(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.smoothScrollToPosition(0);
                }
                break;
            default:
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.reload();
                break;
        }
    }
}
