/*
 * Volley error callback for a sticker category fragment. If the fragment is still added and its
 * activity is valid, it logs the error, and when no catalog entries have loaded it still sets up
 * the view pager.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener implements Response.ErrorListener {
    public final StickerCategoryFragment fragment;

    public FragmentErrorListener(StickerCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        StickerCategoryFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity21) && fragment.isAdded()) {
            ErrorLogger.log(volleyError);
            if (fragment.catalogList.size() == 0) {
                fragment.setupViewPager();
            }
        }
    }
}
