/*
 * Gson fills the response field from the JSON "response" object, and SessionData gets its value
 * from "session_time". Fields marked @Expose take part when Gson is built to honour that
 * annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply with code 440: the session was cleared; session_time tells when.
 */
public class ClearSessionResponse extends ApiError implements Serializable {
    @SerializedName("response")
    @Expose
    private SessionData response;

    public SessionData getResponse() {
        return this.response;
    }

    public void setResponse(SessionData response) {
        this.response = response;
    }

    public static class SessionData implements Serializable {
        @SerializedName("session_time")
        @Expose
        private Integer sessionTime;

        public Integer getSessionTime() {
            return this.sessionTime;
        }

        public void setSessionTime(Integer sessionTime) {
            this.sessionTime = sessionTime;
        }
    }
}
