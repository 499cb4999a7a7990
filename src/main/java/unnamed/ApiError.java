/*
 * Serializable error record whose cause, numeric code and message are filled through setters;
 * isTokenExpire compares the message with a fixed text.
 */
package unnamed;

import java.io.Serializable;

public class ApiError implements Serializable {
    private String cause;
    private Integer code;
    private String message;
    private final String tokenConst = "Token Expired.";

    public String getCause() {
        return this.cause;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * The comparison ignores case, so "TOKEN EXPIRED." matches but "Token expired" without the
     * period does not; a null message throws NullPointerException.
     */
    public boolean isTokenExpire() {
        return this.tokenConst.toLowerCase().equals(this.message.toLowerCase());
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
