/*
 * Gson model for a font list response. The JSON "data" object maps to FontListData, whose "result"
 * array maps to a list of ObFont, and the response type extends ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontResponse extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private FontListData data;

    public FontListData getData() {
        return this.data;
    }

    public void setData(FontListData fontListData) {
        this.data = fontListData;
    }

    // Using inner class
    public class FontListData implements Serializable {
        /**
         * Because FontListData is a non-static inner class, each instance keeps a reference to its
         * enclosing FontResponse, and Java serialization writes that object along with it.
         */
        @SerializedName("result")
        @Expose
        private ArrayList<ObFont> result;

        public FontListData() {
            this.result = null;
        }

        /**
         * Returns null when the JSON had no "result" field.
         */
        public ArrayList<ObFont> getFontList() {
            return this.result;
        }

        public void setFontList(ArrayList<ObFont> arrayList) {
            this.result = arrayList;
        }
    }
}
