package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Base of the text-run drawers (drawSegment draws one piece of text) that also holds the shared
 * helpers turning a Volley error into a readable message for the logs.
 */
public abstract class ErrorMessages {
    /** Status code of the last error described; 0 when it carried no response. */
    public static int code = 0;

    public abstract void drawSegment(String text);

    /** A short message naming the error: its type, the HTTP status when there is one, and its text. */
    public static String describeError(VolleyError error) {
        if (error == null) {
            return "Unknown error";
        }
        StringBuilder sb = new StringBuilder();
        if (error instanceof NoConnectionError) {
            sb.append("No connection");
        } else if (error instanceof TimeoutError) {
            sb.append("Timeout");
        } else {
            sb.append(error.getClass().getSimpleName());
        }
        NetworkResponse response = error.networkResponse;
        code = response != null ? response.statusCode : 0;
        if (response != null) {
            sb.append(" (status ").append(response.statusCode).append(')');
        }
        if (error.getMessage() != null) {
            sb.append(": ").append(error.getMessage());
        }
        return sb.toString();
    }

    public static void logError(VolleyError error) {
        Log.e("ErrorMessages", describeError(error));
    }
}
