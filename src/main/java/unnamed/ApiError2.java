package unnamed;

import com.android.volley.VolleyError;

/**
 * Volley error built from the code, message and cause of an API reply. For a 401 the cause holds
 * the new session token, for 440/427 the account or session status.
 */
public class ApiError2 extends VolleyError {
    public final int code;
    public final String errCause;

    public ApiError2(int code, String message, String errCause) {
        super(message);
        this.code = code;
        this.errCause = errCause;
    }

    public int getCode() {
        return this.code;
    }

    public String getErrCause() {
        return this.errCause;
    }
}
