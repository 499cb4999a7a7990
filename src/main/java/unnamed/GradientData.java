/*
 * Gson model for a gradient that holds the JSON "fun" number and "points" array of floats, each
 * readable and writable through its accessor.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GradientData implements Serializable {
    /**
     * This is a boxed Integer, so a missing "fun" stays null rather than 0, and callers that unbox
     * it must check for null.
     */
    @SerializedName("fun")
    @Expose
    private Integer fun;
    @SerializedName("points")
    @Expose
    private ArrayList<Float> points;

    public GradientData() {
        this.points = null;
    }

    public Integer getFun() {
        return this.fun;
    }

    public ArrayList<Float> getPoints() {
        return this.points;
    }

    public void setFun(Integer fun) {
        this.fun = fun;
    }

    public void setPoints(ArrayList<Float> arrayList) {
        this.points = arrayList;
    }
}
