/*
 * Gson model for four mask settings. Each setting is a nullable Integer stored under the JSON key
 * named in its annotation. @Expose includes every field when Gson is configured to honour that
 * annotation. The class is Serializable, so it can be passed through Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextMask implements Serializable {

    /**
     * Integer rather than boolean: a key missing from the JSON leaves the field null instead of
     * false.
     */
    @SerializedName("isMaskEnable")
    @Expose
    private Integer isMaskEnable;
    @SerializedName("isNormal")
    @Expose
    private Integer isNormal;
    @SerializedName("isInner")
    @Expose
    private Integer isInner;
    @SerializedName("isOuter")
    @Expose
    private Integer isOuter;

    public Integer getIsInner() {
        return isInner;
    }

    public Integer getIsMaskEnable() {
        return isMaskEnable;
    }

    public Integer getIsNormal() {
        return isNormal;
    }

    public Integer getIsOuter() {
        return isOuter;
    }

    public void setIsInner(Integer isInner) {
        this.isInner = isInner;
    }

    public void setIsMaskEnable(Integer isMaskEnable) {
        this.isMaskEnable = isMaskEnable;
    }

    public void setIsNormal(Integer isNormal) {
        this.isNormal = isNormal;
    }

    public void setIsOuter(Integer isOuter) {
        this.isOuter = isOuter;
    }

    @Override
    public String toString() {
        // Labels the output as Mask and prints fields that were never set as null.
        return "Mask{" +
                "isMaskEnable=" + isMaskEnable +
                ", isNormal=" + isNormal +
                ", isInner=" + isInner +
                ", isOuter=" + isOuter +
                '}';
    }
}
