/*
 * Gson model for an image reply whose "data" object carries an image URL and an id, alongside the
 * fields inherited from ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResponse extends ApiError implements Serializable {
    @Expose
    @SerializedName("data")
    private ImageData responseData;

    public ImageData getResponseData() {
        return this.responseData;
    }

    public void setResponseData(ImageData imageData) {
        this.responseData = imageData;
    }

    /**
     * Has no setters, so its values come only from deserialization. imageId reads 0 and imageUrl
     * reads null when their keys are absent.
     */
    public class ImageData implements Serializable {
        @Expose
        @SerializedName("img_url")
        private String imageUrl;
        @Expose
        @SerializedName("img_id")
        private int imageId;

        public final int getImageId() {
            return this.imageId;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }
    }
}
