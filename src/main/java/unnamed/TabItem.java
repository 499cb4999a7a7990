/*
 * Tab descriptor with an id, text and a pro flag, which Gson maps to "id", "text" and "isPro". It
 * also holds an optional Fragment that carries no Gson annotations.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TabItem implements Serializable {

    @Expose(serialize = true, deserialize = true)
    @SerializedName("id")
    private int id;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("text")
    private String text;

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isPro")
    private Boolean isPro = false;

    private Fragment fragment;

    /**
     * Leaves fragment null and isPro false.
     */
    public TabItem(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public TabItem(int id, String text, Fragment fragment) {
        this.id = id;
        this.text = text;
        this.fragment = fragment;
    }

    /**
     * The primitive isPro argument is boxed, so this constructor never stores null.
     */
    public TabItem(int id, String text, Fragment fragment, boolean isPro) {
        this.id = id;
        this.text = text;
        this.fragment = fragment;
        this.isPro = isPro;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Boolean isPro() {
        return isPro;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setText(String text) {
        this.text = text;
    }
}
