/*
 * Gson binds the en_words array of the JSON to enWords; the getter and setter only read and write
 * that list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The en_words.json asset: English words offered as search suggestions. */
public class EnWordsResponse implements Serializable {
    @SerializedName("en_words")
    @Expose
    private ArrayList<String> enWords = null;

    public ArrayList<String> getEnWords() {
        return enWords;
    }

    public void setEnWords(ArrayList<String> enWords) {
        this.enWords = enWords;
    }
}
