package unnamed;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One entry of a filter or blend-mode strip: its name, its icon (a drawable id or an asset image
 * path) and the preview bitmap made with the filter applied.
 */
public class FilterItem implements Serializable {
    private String filterName;
    private int imgId;
    private String originalImg;
    private transient Bitmap filterBitmap;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public Bitmap getFilterBitmap() {
        return filterBitmap;
    }

    public void setFilterBitmap(Bitmap filterBitmap) {
        this.filterBitmap = filterBitmap;
    }
}
