package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Font catalog list as the font API returns it and as the font list JSON is stored: the
 * families sit under "data".
 */
public class FontListResponse extends ApiError implements Serializable {

    @SerializedName("data")
    @Expose
    private FontSearchResponse data;

    public FontSearchResponse getData() {
        return this.data;
    }

    public void setData(FontSearchResponse data) {
        this.data = data;
    }
}
