package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed place search of the location picker: the list is emptied and the error shown.
 */
public final class PlacesErrorListener implements Response.ErrorListener {
    public final LocationPickerFragment fragment;

    public PlacesErrorListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
            fragment.showPlaces(null);
            Toast.makeText(fragment.baseActivity, fragment.getString(com.nra.productmarketingmaker.R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
