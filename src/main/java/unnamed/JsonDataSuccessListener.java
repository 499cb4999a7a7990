/*
 * Handles the reply to a text template fetch. When the screen is still open, the template data
 * goes into the fragment's textJson and the fragment starts loading that template's fonts and
 * textures. When the reply or its data is null, the spinner is hidden and a try-again message is
 * shown.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Receives one text template fetched by json id and starts loading its fonts and textures.
 */
public final class JsonDataSuccessListener implements Response.Listener {

    public final TextEffectListFragment fragment;
    public final String requestJson;
    public final String apiUrl;

    public JsonDataSuccessListener(TextEffectListFragment fragment, String requestJson, String apiUrl) {
        this.fragment = fragment;
        this.requestJson = requestJson;
        this.apiUrl = apiUrl;
    }

    @Override
    public void onResponse(Object response) {
        TextEffectListFragment fragment = this.fragment;
        // The reply can arrive after the screen has closed; calls such as getString would fail on
        // a detached fragment.
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CardDataResponse dataResponse = (CardDataResponse) response;
        if (dataResponse != null && dataResponse.getData() != null) {
            fragment.textJson = dataResponse.getData();
            fragment.loadFontsAndTextures();
        } else {
            fragment.hideProgressBar_();
            fragment.showSnackbar(fragment.getString(com.nra.productmarketingmaker.R.string.try_again));
        }
    }
}
