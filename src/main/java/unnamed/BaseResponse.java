/*
 * Holds one JSON reply as Gson maps it: a numeric code, a message and a cause at the top level,
 * plus a nested page of data. Each field is bound to its JSON key by @SerializedName. The @Expose
 * marks only take effect when the Gson instance is built to require them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponse implements Serializable {
    @SerializedName("cause")
    @Expose
    private String cause;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private BaseResponse.PageData data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCause() {
        return this.cause;
    }

    public Integer getCode() {
        return this.code;
    }

    public PageData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A page of results: the total record count, whether another page follows, and the tag items.
     * It has no setters, and no getter for the total count.
     */
    public class PageData {
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("tag_list")
        @Expose
        private ArrayList<TagItem> tagList;

        public final Boolean getIsNextPage() {
            return this.isNextPage;
        }

        /**
         * Returns a raw ArrayList, so callers must cast each element to TagItem themselves.
         */
        public final ArrayList getTagList() {
            return this.tagList;
        }
    }
}
