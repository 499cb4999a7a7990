/*
 * A Serializable wrapper around one Circle, read and written by Gson under the JSON key "circle"
 * and marked @Expose for expose-only Gson instances.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CirclePayload implements Serializable {
    @Expose
    @SerializedName("circle")
    private Circle circle;

    public CirclePayload() {
    }

    public Circle getCircle() {
        return this.circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }
}
