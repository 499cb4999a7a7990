/*
 * Serializable pair of nullable Integers, a category id and a platform code, that Gson reads from
 * and writes to the JSON keys category_id and platform.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryPlatformModel implements Serializable {

    /**
     * Both fields stay null when the JSON has no matching key or holds null for it.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("platform")
    @Expose
    private Integer platform;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

}
