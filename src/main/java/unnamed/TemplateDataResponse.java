/*
 * Gson model for an API reply whose payload sits under the data key. ResponseData holds one page
 * of template results: a category list, a generic data list, a template list, a next-page flag, a
 * total count and the last sync time. @SerializedName binds each field to its snake_case JSON key.
 * The @Expose marks only matter for a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateDataResponse extends ApiError implements Serializable {
    @Expose
    @SerializedName("data")
    private ResponseData data;

    /**
     * Non-static inner class, so every instance is tied to an enclosing TemplateDataResponse.
     */
    public class ResponseData implements Serializable {
        @Expose
        @SerializedName("category_list")
        private ArrayList<CatalogItem> categoryList = null;
        @Expose
        @SerializedName("data")
        private ArrayList<JsonListObj> data = null;
        /**
         * Boxed types keep an absent key as null, which is distinct from false or 0.
         */
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;
        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;
        @Expose
        @SerializedName("template_list")
        private ArrayList<IconItem2> templateList;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        public ResponseData() {
        }

        /**
         * These getters and setters hand over the list reference itself, so changes made through
         * it show up in this response.
         */
        public ArrayList<CatalogItem> getCategoryList() {
            return this.categoryList;
        }

        public ArrayList<JsonListObj> getData() {
            return this.data;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public String getLastSyncTime() {
            return this.lastSyncTime;
        }

        public ArrayList<IconItem2> getTemplateList() {
            return this.templateList;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setCategoryList(ArrayList<CatalogItem> arrayList) {
            this.categoryList = arrayList;
        }

        public void setData(ArrayList<JsonListObj> arrayList) {
            this.data = arrayList;
        }

        public void setIsNextPage(Boolean bool) {
            this.isNextPage = bool;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public void setTemplateList(ArrayList<IconItem2> arrayList) {
            this.templateList = arrayList;
        }

        public void setTotalRecord(Integer num) {
            this.totalRecord = num;
        }
    }

    public ResponseData getData() {
        return this.data;
    }

    public void setData(ResponseData responseData) {
        this.data = responseData;
    }
}
