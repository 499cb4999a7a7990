/*
 * Gson model for a paged tag-list response. It is an envelope of code, message and cause around a
 * nested PageResult, which carries the next-page flag, the total record count and a list of
 * TagItem2.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse implements Serializable {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("cause")
    private String cause;

    @Expose
    @SerializedName("data")
    private PageResult data;

    @Expose
    @SerializedName("message")
    private String message;

    public String getCause() {
        return cause;
    }

    /**
     * The value is boxed, so it is null when the JSON has no "code" key.
     */
    public Integer getCode() {
        return code;
    }

    public PageResult getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(PageResult data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * PageResult is a non-static inner class, so every instance refers to an enclosing
     * ApiResponse.
     */
    public class PageResult{

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        @Expose
        @SerializedName("tag_list")
        private ArrayList<TagItem2> tagList;

        /**
         * Returns null when "is_next_page" is absent, so unboxing the result to boolean would
         * throw.
         */
        public final Boolean getIsNextPage() {
            return isNextPage;
        }

        /**
         * The return type is a raw ArrayList, but the field holds TagItem2 elements; it is null
         * when "tag_list" is missing.
         */
        public final ArrayList getTagList() {
            return tagList;
        }
    }
}
