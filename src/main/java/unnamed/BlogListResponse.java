/*
 * Gson maps the reply's JSON onto these fields by their SerializedName keys: the top-level data
 * object becomes Data, and its result, total_record and is_next_page keys fill the list, the count
 * and the flag. The Expose marks only take effect when the Gson instance is built to skip fields
 * without them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getBlogListByUser: one page of blog items and whether a next page exists.
 */
public class BlogListResponse extends ApiError implements Serializable {
    /**
     * Null when the reply has no data key.
     */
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
     * The fields are boxed, so a key the reply leaves out stays null; getIsNextPage and
     * getTotalRecord must be checked for null before they are unboxed.
     */
    public static class Data implements Serializable {
        @SerializedName("result")
        @Expose
        private ArrayList<BlogItem> result;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public ArrayList<BlogItem> getResult() {
            return this.result;
        }

        public void setResult(ArrayList<BlogItem> result) {
            this.result = result;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }
    }
}
