/*
 * Gson model of the guest login reply. The token sits in response, which CatalogSuccessListener2
 * reads after a guest login.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of doLoginForGuest: code/message plus the new session token under "response".
 */
public class CatalogModel extends ApiError implements Serializable {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return this.response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Empty subclass that only gives the nested type a name here; its fields come from
     * CatalogModelResponse.
     */
    public static class Response extends CatalogModelResponse {
    }
}
