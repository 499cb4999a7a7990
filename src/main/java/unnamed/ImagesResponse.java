/*
 * Reads the JSON reply of a card search into a Data object with one page of sample cards, a
 * next-page flag and a total record count. Error fields come from ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the card search (searchCardsBySubCategoryId): one page of sample cards.
 */
public class ImagesResponse extends ApiError implements Serializable {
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
     * Every field is a boxed type and stays null when the reply leaves it out. That is why
     * ImagesSuccessListener checks getIsNextPage for null before it unboxes it.
     */
    public static class Data implements Serializable {
        @SerializedName("result")
        @Expose
        private ArrayList<IconItem2> result;
        /**
         * When this is true, the listener moves the adapter on to the next page. False stops
         * further page loads.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<IconItem2> getResult() {
            return this.result;
        }

        public void setResult(ArrayList<IconItem2> result) {
            this.result = result;
        }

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
