/*
 * Holds one page of a font search result as Gson maps it from JSON: the catalog list under
 * "result", the total record count under "total_record" and the next-page flag under
 * "is_next_page". Plain getters and setters expose the three fields, and toString prints all of
 * them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontSearchResponse implements Serializable {
    @SerializedName("is_next_page")
    private Boolean isNextPage;

    @SerializedName("total_record")
    private int totalRecord;

    @SerializedName("result")
    @Expose
    private ArrayList<FontCatalog> result = null;

    public ArrayList<FontCatalog> getFontFamily() {
        return this.result;
    }

    public int getTotalRecord() {
        return this.totalRecord;
    }

    public Boolean isNextPage() {
        return this.isNextPage;
    }

    public void setFontFamily(ArrayList<FontCatalog> arrayList) {
        this.result = arrayList;
    }

    public void setNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public void setTotalRecord(int i) {
        this.totalRecord = i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObFontData{");
        sb.append("isNextPage=");
        sb.append(this.isNextPage);
        sb.append(", totalRecord=");
        sb.append(this.totalRecord);
        sb.append(", result=");
        sb.append(this.result);
        sb.append('}');
        return sb.toString();
    }
}
