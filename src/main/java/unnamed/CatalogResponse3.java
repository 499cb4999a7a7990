/*
 * Gson model of a catalog's image list with the ApiError fields. Unlike the V2 models, it has no
 * paging fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getImagesByCatalogId: the images of one catalog.
 */
public class CatalogResponse3 extends ApiError implements Serializable {
    /**
     * The field is named response but is read from the JSON key data.
     */
    @SerializedName("data")
    @Expose
    private ImageListPayload response;

    public ImageListPayload getResponse() {
        return this.response;
    }

    public void setResponse(ImageListPayload response) {
        this.response = response;
    }

    /**
     * Wraps only the list, so a reply without image_list leaves it null.
     */
    public static class ImageListPayload implements Serializable {
        @SerializedName("image_list")
        @Expose
        private ArrayList<StickerItem2> imageList;

        public ArrayList<StickerItem2> getImageList() {
            return this.imageList;
        }

        public void setImageList(ArrayList<StickerItem2> imageList) {
            this.imageList = imageList;
        }
    }
}
