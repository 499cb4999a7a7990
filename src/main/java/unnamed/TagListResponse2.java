/*
 * Gson data model for a tag list reply. It holds a cause, a code, a message and a nested
 * TagListData with the tag list, the total record count and a next-page flag. The outer fields use
 * @SerializedName with @Expose, while the nested fields have getters only.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TagListResponse2 implements Serializable {

    @SerializedName("cause")
    @Expose
    private String cause;

    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Null when the reply has no data object.
     */
    @SerializedName("data")
    @Expose
    private TagListData data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCause() {
        return cause;
    }

    public Integer getCode() {
        return code;
    }

    public TagListData getData() {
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

    public void setData(TagListData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class TagListData implements Serializable {

        @SerializedName("is_next_page")
        private boolean isNextPage;

        @SerializedName("tag_list")
        private ArrayList<TagItem2> tagList;

        @SerializedName("total_record")
        private int totalRecord;

        public ArrayList<TagItem2> getTagList() {
            return this.tagList;
        }

        public int getTotalRecord() {
            return this.totalRecord;
        }

        /**
         * Returns false when is_next_page is absent, because the field is a primitive.
         */
        public boolean isIsNextPage() {
            return this.isNextPage;
        }
    }
}
