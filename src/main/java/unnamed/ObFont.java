/*
 * A serializable font record that Gson maps from JSON keys such as font_id, catalog_id and
 * font_url. It has plain getters and setters and no validation. The Typeface is a runtime value
 * held next to the mapped fields.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObFont implements Serializable {

    /**
     * The identifiers are boxed Integers, so a key that is missing from the JSON leaves the field
     * null rather than zero.
     */
    @SerializedName("font_id")
    @Expose
    private Integer fontId;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("font_name")
    @Expose
    private String fontName;

    @SerializedName("font_file")
    @Expose
    private String fontFile;

    @SerializedName("font_url")
    @Expose
    private String fontUrl;

    @SerializedName("ios_font_name")
    @Expose
    private String iosFontName;

    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    /**
     * This field has no JSON key annotations and is filled only through setTypeface, typically
     * after the font file has been loaded.
     */
    private Typeface typeface;

    /**
     * The no-argument constructor leaves every field null until Gson or the setters fill it.
     */
    public ObFont() {
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getFontFile() {
        return fontFile;
    }

    public Integer getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getIosFontName() {
        return iosFontName;
    }

    public Integer getTempId() {
        return tempId;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setIosFontName(String iosFontName) {
        this.iosFontName = iosFontName;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Every field is printed, including typeface and tempId, and null values appear as the word
     * null.
     */
    @Override
    public String toString() {
        return "ObFont{" +
                "fontId=" + fontId +
                ", catalogId=" + catalogId +
                ", fontName='" + fontName + '\'' +
                ", fontFile='" + fontFile + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", iosFontName='" + iosFontName + '\'' +
                ", typeface=" + typeface +
                ", tempId=" + tempId +
                '}';
    }
}
