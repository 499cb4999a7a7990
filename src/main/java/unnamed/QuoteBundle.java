/*
 * Gson-mapped holder for two lists read from the JSON keys quote_list (strings) and all_quotes
 * (Quote objects). Either field stays null when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuoteBundle implements Serializable {
    @Expose
    @SerializedName("quote_list")
    private ArrayList<String> quoteList = null;
    @Expose
    @SerializedName("all_quotes")
    private ArrayList<Quote> quoteByCatList = null;

    public ArrayList<Quote> getQuoteByCatList() {
        return this.quoteByCatList;
    }

    public ArrayList<String> getQuoteList() {
        return this.quoteList;
    }

    public void setQuoteByCatList(ArrayList<Quote> quoteByCatList) {
        this.quoteByCatList = quoteByCatList;
    }

    public void setQuoteList(ArrayList<String> quoteList) {
        this.quoteList = quoteList;
    }
}
