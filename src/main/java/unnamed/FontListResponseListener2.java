/*
 * Handles a successful font list reply by logging it and then choosing the fragment's next step.
 * The fragment gets an error report when its activity is no longer valid, when it is detached, or
 * when the reply has no data or an empty list. Otherwise the list goes to the fragment's download
 * step.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

public final class FontListResponseListener2 implements Response.Listener {
    public final FontSearchFragment fragment;

    public FontListResponseListener2(FontSearchFragment fontSearchFragment) {
        this.fragment = fontSearchFragment;
    }

    @Override
    public final void onResponse(Object response) {
        FontResponse fontResponse = (FontResponse) response;
        String TAG = FontSearchFragment.getLogTag();
        String message = "Response:" + fontResponse.toString();
        if (FontConfigManager.getInstance().fontsLoaded) {
            // Priority 3 is Log.DEBUG, written only once the font config reports its fonts as
            // loaded.
            Log.println(3, TAG, message);
        }
        FontSearchFragment fragment = this.fragment;
        // Checked before the data, so a detached fragment is never asked to download.
        if (!ActivityUtils2.isValidActivity(fragment.activity) || !fragment.isAdded()) {
            fragment.onDownloadError(true);
        } else if (fontResponse.getData() == null || fontResponse.getData().getFontList() == null || fontResponse.getData().getFontList().size() <= 0) {
            fragment.onDownloadError(true);
        } else {
            FontSearchFragment.downloadFonts(fragment, fontResponse.getData().getFontList());
        }
    }
}
