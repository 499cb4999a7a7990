/*
 * Gson model for an API reply whose "data" key maps to a single Product; the error fields come
 * from ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse2 extends ApiError implements Serializable {

    @Expose
    @SerializedName("data")
    private Product data;

    public Product getData() {
        return data;
    }

    public void setData(Product data) {
        this.data = data;
    }
}
