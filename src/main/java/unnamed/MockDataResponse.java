package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the mockup template call (getJsonData for a mockup): the template json under "data".
 */
public class MockDataResponse extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private MockJsonListObj data;

    public MockJsonListObj getData() {
        return this.data;
    }

    public void setData(MockJsonListObj data) {
        this.data = data;
    }
}
