/*
 * Passes the search results to the location picker. A null payload becomes a null list, which is
 * also what the error listener sends.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Shows the places found for the location picker's search.
 */
public final class PlacesSuccessListener implements Response.Listener {
    public final LocationPickerFragment fragment;

    public PlacesSuccessListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        ResultPayload payload = (ResultPayload) response;
        // Skipped when the activity is gone or the fragment is detached, since the response can
        // arrive after the user has left.
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
            fragment.showPlaces(payload != null ? payload.getResults() : null);
        }
    }
}
