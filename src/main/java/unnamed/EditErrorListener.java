/*
 * Forwards Volley request errors to ErrorLogger.handleError when the listener was built with a
 * non-null EditActivity. When the activity is null, the error is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.EditActivity;

public final class EditErrorListener implements Response.ErrorListener {
    public final EditActivity activity;

    public EditErrorListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int i = EditActivity.DEFAULT_STATE;
        volleyError.getMessage();
        if (activity != null) {
            ErrorLogger.handleError(volleyError);
        }
    }
}
