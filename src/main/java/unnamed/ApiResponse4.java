/*
 * Gson model for a response whose "data" object holds a single "token" string; error fields come
 * from ApiError, and the token is read and written through getHeaderToken and setHeaderToken.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse4 extends ApiError implements Serializable {

    @SerializedName("data")
    @Expose
    private TokenData responseData;

    public TokenData getResponseData() {
        return responseData;
    }

    public void setResponseData(TokenData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, so each TokenData keeps a reference to its enclosing ApiResponse4,
     * and Java serialization of a TokenData also writes that outer object.
     */
    public class TokenData implements Serializable {
        @SerializedName("token")
        @Expose
        private String token;

        public String getHeaderToken() {
            return token;
        }

        public void setHeaderToken(String token) {
            this.token = token;
        }
    }
}
