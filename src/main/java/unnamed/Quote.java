/*
 * Serializable value object that pairs a category string with a list of quote strings; toString
 * prints both fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Quote implements Serializable {


    private String quot_category;

    /**
     * Remains null, not empty, until setQuote_list is called, so callers of getQuote_list must
     * handle null.
     */
    private ArrayList<String> quote_list=null;

    public Quote(){}

    public String getQuot_category() {return quot_category;}
    public ArrayList<String> getQuote_list() {return quote_list;}
    public void setQuot_category(String quot_category) {this.quot_category = quot_category;}
    public void setQuote_list(ArrayList<String> quote_list) {this.quote_list = quote_list;}

    @Override
    public String toString() {
        return "Quote{quot_category='" + quot_category + '\'' +
                ", quote_list=" + quote_list +
                '}';
    }

}
