/*
 * Click handler for PatternGridFragment, with behaviour chosen by mode. Mode 1 scrolls the
 * recycler view back to the top. Mode 0 and any other value show the error progress bar and reload
 * the list through refreshList.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickActionListener implements View.OnClickListener {
    public final PatternGridFragment owner;
    public final int mode;

    public ClickActionListener(PatternGridFragment patternGridFragment, int i) {
        this.mode = i;
        this.owner = patternGridFragment;
    }

    public final void onClick(View ignoredView) {
        switch (this.mode) {
            case 0:
                PatternGridFragment patternGridFragment = this.owner;
                View view = patternGridFragment.errorProgressBar;
                if (view != null) {
                    // The indicator is made visible before refreshList, so it shows while the list
                    // reloads.
                    view.setVisibility(View.VISIBLE);
                }
                patternGridFragment.refreshList();
                return;
            case 1:
                RecyclerView recyclerView = this.owner.recyclerView;
                if (recyclerView != null) {
                    // If the recycler view is null, the click does nothing.
                    recyclerView.scrollToPosition(0);
                    return;
                }
                return;
            default:
                PatternGridFragment fragment = this.owner;
                View progressBar = fragment.errorProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                fragment.refreshList();
                return;
        }
    }
}
