/*
 * Serializable model of a multi-page design, mapped to JSON by Gson through the SerializedName and
 * Expose annotations. It holds an edit id, a last-edit dialog flag, offline and export type codes,
 * and the list of page objects. copy and setAllValue transfer every field except the dialog flag,
 * while clone keeps all of them. All three share the page list by reference instead of copying it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiPageJsonList implements Serializable, Cloneable {
    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;
    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private boolean isShowLastEditDialog;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;
    @SerializedName("export_type")
    @Expose
    private Integer exportType;
    @SerializedName("jsonListObjArrayList")
    @Expose
    private ArrayList<JsonListObj> jsonListObjArrayList = null;

    /**
     * Defaults are false and 0; reEdit_Id and the list start null.
     */
    public MultiPageJsonList() {
        isShowLastEditDialog = false;
        isOffline = 0;
        exportType = 0;
    }

    /**
     * The copy's dialog flag keeps the constructor default false, whatever this object holds.
     * Changes to the shared list show in both objects.
     */
    public MultiPageJsonList copy() {
        MultiPageJsonList copyJsonList =  new MultiPageJsonList();
        copyJsonList.setJsonListObjArrayList(jsonListObjArrayList);
        copyJsonList.setIsOffline(isOffline);
        copyJsonList.setReEdit_Id(reEdit_Id);
        copyJsonList.setExportType(exportType);
        return copyJsonList;
    }

    public Integer getExportType() {
        return this.exportType;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public ArrayList<JsonListObj> getJsonListObjArrayList() {
        return this.jsonListObjArrayList;
    }

    public Integer getReEdit_Id() {
        return this.reEdit_Id;
    }

    public boolean getShowLastEditDialog() {
        return this.isShowLastEditDialog;
    }

    /**
     * Takes the other object's values for four fields and leaves this object's dialog flag as it
     * was; a null argument throws NullPointerException.
     */
    public void setAllValue(MultiPageJsonList multiPageJsonList) {
        setJsonListObjArrayList(multiPageJsonList.getJsonListObjArrayList());
        setIsOffline(multiPageJsonList.getIsOffline());
        setReEdit_Id(multiPageJsonList.getReEdit_Id());
        setExportType(multiPageJsonList.getExportType());
    }

    public void setExportType(Integer exportType) {
        this.exportType = exportType;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setJsonListObjArrayList(ArrayList<JsonListObj> arrayList) {
        this.jsonListObjArrayList = arrayList;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        this.isShowLastEditDialog = showLastEditDialog;
    }

    @Override
    public String toString() {
        return "MultiPageJsonList{ reEdit_Id=" + this.reEdit_Id + ", isShowLastEditDialog=" + this.isShowLastEditDialog + ", isOffline=" + this.isOffline + ", exportType=" + this.exportType + ", jsonListObjArrayList=" + this.jsonListObjArrayList + "}";
    }

    @Override
    public MultiPageJsonList clone() throws CloneNotSupportedException {
        // super.clone already makes a field-by-field copy. The assignments below keep the same
        // references, so the list is shared as in copy.
        MultiPageJsonList clone = (MultiPageJsonList) super.clone();
        clone.jsonListObjArrayList = this.jsonListObjArrayList;
        clone.isOffline = this.isOffline;
        clone.reEdit_Id = this.reEdit_Id;
        clone.exportType = this.exportType;
        return clone;
    }
}
