/*
 * Serializable bean of four Integer flags for a text mask; Gson reads and writes each one under
 * the JSON key named in its annotation. A new instance has all four at 0, which means off, and the
 * getters and setters only read and replace the fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The text mask saved with a text layer ("mask"): whether masking is on and which kind, normal,
 * inner or outer (1 = set).
 */
public class MaskConfig implements Serializable {

    /**
     * Gson fills objects made with the no-argument constructor, so a key missing from the JSON
     * leaves its field at 0.
     */
    @Expose
    @SerializedName("is_mask_enable")
    private Integer isMaskEnable = 0;

    @Expose
    @SerializedName("is_normal")
    private Integer isNormal = 0;

    @Expose
    @SerializedName("is_inner")
    private Integer isInner = 0;

    @Expose
    @SerializedName("is_outer")
    private Integer isOuter = 0;

    public Integer getIsMaskEnable() {
        return isMaskEnable;
    }

    public void setIsMaskEnable(Integer isMaskEnable) {
        this.isMaskEnable = isMaskEnable;
    }

    public Integer getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(Integer isNormal) {
        this.isNormal = isNormal;
    }

    public Integer getIsInner() {
        return isInner;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public Integer getIsOuter() {
        return isOuter;
    }

    public void setIsOuter(Integer isOuter) {
        this.isOuter = isOuter;
    }
}
