/*
 * Gson-mapped API response that adds a serialized data field holding an ImageListResponse to what
 * ApiError carries.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataResponse extends ApiError  implements Serializable {

    @SerializedName("data")
    @Expose
    private ImageListResponse data;

    public ImageListResponse getData() {
        return data;
    }

    public void setData(ImageListResponse data) {
        this.data = data;
    }

}
