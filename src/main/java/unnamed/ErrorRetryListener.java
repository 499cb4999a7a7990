/*
 * Retry button for the font search fragment's two error views. mode 0 shows the search progress
 * bar and reloads the tags. Any other mode shows the catalog progress bar and refreshes the search
 * results.
 */
package unnamed;

import android.view.View;

public final class ErrorRetryListener implements View.OnClickListener {
    public ErrorRetryListener(FontSearchFragment fragment, int i) {
        super();
        this.mode = i;
        this.fragment = fragment;
    }

    public final int mode;
    public final FontSearchFragment fragment;




    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FontSearchFragment fragment = this.fragment;
                // Each progress bar is optional, so the retry still runs when its view is missing.
                if (fragment.errorProgressBar_search != null) {
                    fragment.errorProgressBar_search.setVisibility(View.VISIBLE);
                }
                FontSearchFragment.reloadTags(fragment);
                break;
            }
            default: {
                FontSearchFragment fragment = this.fragment;
                if (fragment.errorProgressBar_catalog != null) {
                    fragment.errorProgressBar_catalog.setVisibility(View.VISIBLE);
                }
                fragment.refreshSearchResults();
            }
        }

    }
}
