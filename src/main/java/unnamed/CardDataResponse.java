/*
 * Gson-mapped API response that adds an exposed "data" field, holding a JsonListObj, to the fields
 * inherited from ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardDataResponse extends ApiError {

    @Expose
    @SerializedName("data")
    private JsonListObj data;

    public JsonListObj getData() {
        return data;
    }

    public void setData(JsonListObj data) {
        this.data = data;
    }

}
