/*
 * Gson model for a paged content reply: the outer object holds one data block, and ContentData
 * carries a catalog list, a content list and paging fields, each bound to its JSON key by
 * @SerializedName. After parsing, callers read everything through the getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentResponse extends ApiError {
    /**
     * Stays null when the reply has no "data" key, so check it before chaining into getData().
     */
    @Expose
    @SerializedName("data")
    private ContentData data;

    public ContentData getData() {
        return data;
    }

    public void setData(ContentData data) {
        this.data = data;
    }

    public class ContentData implements Serializable {
        /**
         * Both lists start as null, not empty, and stay null when their key is missing from the
         * reply.
         */
        @Expose
        @SerializedName("catalog_list")
        private ArrayList<ImageItem2> catalogList = null;

        @Expose
        @SerializedName("content_list")
        private ArrayList<StickerItem2> contentList = null;

        /**
         * A boxed Boolean is null when the key is absent, so unboxing it directly throws
         * NullPointerException; Boolean.TRUE.equals(...) avoids that.
         */
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage; // 是否有下一页数据 true; false 已经没了没有下一页了

        /**
         * Boxed for the same reason: a missing key leaves null, not 0.
         */
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;
        public ArrayList<ImageItem2> getCatalogList() {
            return catalogList;
        }
        public ArrayList<StickerItem2> getContentList() {
            return contentList;
        }
        public Boolean getIsNextPage() {
            return isNextPage;
        }
        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setCatalogList(ArrayList<ImageItem2> catalogList) {
            this.catalogList = catalogList;
        }

        public void setContentList(ArrayList<StickerItem2> contentList) {
            this.contentList = contentList;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
