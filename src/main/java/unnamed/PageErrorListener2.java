package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/**
 * A failed guest login before a page of the text effect list: the page ends and the no-internet
 * message shows.
 */
public final class PageErrorListener2 implements Response.ErrorListener {
    public final TextEffectListFragment fragment;
    public final int page;

    public PageErrorListener2(TextEffectListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TextEffectListFragment fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_text_theme));
            TextEffectListFragment.onItemsLoaded(fragment, page, true);
        }
    }
}
