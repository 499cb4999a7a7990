/*
 * Plain Gson model of a catalog, with a getter and a setter per field and nothing computed. The
 * annotated fields map the reply's JSON keys. id and gradient_id have no key annotation and are
 * meant to be filled through their setters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card category (catalog) from the category list; also the row of the synced catalog table,
 * which adds the offline json and the gradient used for its tile.
 */
public class CatalogItem implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An Integer flag, so it is null when the reply omits the key, and callers comparing it must
     * allow for that.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The snake_case field names match their JSON keys, and the getters and setters keep those
     * names.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer is_offline;
    @SerializedName("offline_json")
    @Expose
    private String offline_json;
    // Local only: row id and tile gradient.
    private int id;
    /**
     * Reads 0 until setGradient_id is called, since an int field defaults to 0.
     */
    private int gradient_id;

    /**
     * Needed by Gson and by code that fills the fields through setters.
     */
    public CatalogItem() {
    }

    /**
     * Fills only the id, name and free flag. isFeatured, updatedAt and the offline fields stay
     * null, and id and gradient_id stay 0.
     */
    public CatalogItem(Integer catalogId, String name, Integer isFree) {
        this.catalogId = catalogId;
        this.name = name;
        this.isFree = isFree;
    }

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getIs_offline() {
        return this.is_offline;
    }

    public void setIs_offline(Integer is_offline) {
        this.is_offline = is_offline;
    }

    public String getOffline_json() {
        return this.offline_json;
    }

    public void setOffline_json(String offline_json) {
        this.offline_json = offline_json;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGradient_id() {
        return this.gradient_id;
    }

    public void setGradient_id(int gradient_id) {
        this.gradient_id = gradient_id;
    }
}
