/*
 * Gson model of a paged API reply: a top-level code, message and cause, plus a nested data block
 * holding result items, a total record count and a next-page flag. Only fields marked @Expose
 * under the given JSON keys are mapped, and the outer class exposes getters only for code and
 * data.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse3 {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("cause")
    @Expose
    private String cause;

    @SerializedName("data")
    @Expose
    private ResponseData data;

    public final ApiResponse3.ResponseData getData() {
        return data;
    }

    public final Integer getCode() {
        return code;
    }

    /**
     * Non-static inner class, so each instance holds an implicit reference to an enclosing
     * ApiResponse3.
     */
    public class ResponseData implements Serializable {

        @SerializedName("result")
        @Expose
        private ArrayList<ListItem2> result = null;

        /**
         * Boxed types let an absent key stay null rather than defaulting to 0 or false.
         */
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public ArrayList<ListItem2> getResult() {
            return result;
        }

        public void setResult(ArrayList<ListItem2> result) {
            this.result = result;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }

    }
}
