/*
 * Holds one font catalog as Gson reads and writes it in the stored font list JSON. Only fields
 * with @Expose and a matching @SerializedName key take part when Gson is set to require @Expose.
 * setAllValues copies the catalog-level fields from a FontCatalog and leaves fontList untouched.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One font catalog (a family of fonts) of the stored font list JSON.
 */
public class FontFamily implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("font_list")
    @Expose
    private ArrayList<FontItem> fontList;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;
    /**
     * Set only through setAllValues; there is no getter or setter for it here.
     */
    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean corruptedCatalog;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<FontItem> getFontList() {
        return fontList;
    }

    public void setFontList(ArrayList<FontItem> fontList) {
        this.fontList = fontList;
    }

    /**
     * isFree and isOffline have setters only; they are filled from JSON or setAllValues.
     */
    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    /** Takes the catalog fields of the picker's copy of this catalog (its fonts are kept). */
    public void setAllValues(FontCatalog catalog) {
        // Every field except fontList is overwritten, including with nulls the catalog holds.
        this.catalogId = catalog.getCatalogId();
        this.name = catalog.getName();
        this.isFree = catalog.getIsFree();
        this.isOffline = catalog.getIsOffline();
        this.corruptedCatalog = catalog.getCorruptedCatalog();
    }
}
