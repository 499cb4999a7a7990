/*
 * Gson model for a JSON object with "text_themes" and "shadow_themes" arrays of JsonListObj.
 * @Expose keeps both fields when Gson excludes unexposed ones.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeConfig implements Serializable {

    /**
     * Stays null, not empty, when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("text_themes")
    private ArrayList<JsonListObj> textThemes = null;

    @Expose
    @SerializedName("shadow_themes")
    private ArrayList<JsonListObj> shadowThemes = null;

    public ArrayList<JsonListObj> getShadowThemes() {
        return shadowThemes;
    }

    public ArrayList<JsonListObj> getTextThemes() {
        return textThemes;
    }

    public void setShadowThemes(ArrayList<JsonListObj> shadowThemes) {
        this.shadowThemes = shadowThemes;
    }

    public void setTextThemes(ArrayList<JsonListObj> textThemes) {
        this.textThemes = textThemes;
    }
}
