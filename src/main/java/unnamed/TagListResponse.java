/*
 * Gson maps the reply's data object into Data: the page's tags from tag_list, whether another page
 * follows from is_next_page and the record count from total_record. The error fields come from
 * ApiError. Every field is read and written only through its getter and setter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getSearchTagBySubCategoryId: one page of search tags.
 */
public class TagListResponse extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can build it without an outer instance; Serializable like the outer
     * class so the whole reply stays serializable.
     */
    public static class Data implements Serializable {
        @SerializedName("tag_list")
        @Expose
        private ArrayList<TagItem2> tagList;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<TagItem2> getTagList() {
            return this.tagList;
        }

        public void setTagList(ArrayList<TagItem2> tagList) {
            this.tagList = tagList;
        }

        /**
         * Boxed: a key missing from the reply leaves null, so callers must check before unboxing.
         */
        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
