package unnamed;

import android.graphics.Typeface;

/** Result of a downloadable font request: the typeface, or the reason it failed. */
public interface FontRetrieveCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed(int reason);
}
