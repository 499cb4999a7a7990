/*
 * Serializable holder pairing a seek bar position with a color value. Both are boxed Integers that
 * start at 0; the setters accept null, which toString prints as "null".
 */
package unnamed;

import java.io.Serializable;

public final class CustomFilterSeekBarColors implements Serializable {
    private Integer seekBarPosition = 0;
    private Integer hexColor = 0;

    public Integer getHexColor() {
        return this.hexColor;
    }

    public Integer getSeekBarPosition() {
        return this.seekBarPosition;
    }

    public void setHexColor(Integer hexColor) {
        this.hexColor = hexColor;
    }

    public void setSeekBarPosition(Integer seekBarPosition) {
        this.seekBarPosition = seekBarPosition;
    }

    @Override
    public String toString() {
        return "ObCustomFilterSeekBarColors{hexColor=" + this.hexColor + ", seekBarPosition=" + this.seekBarPosition + '}';
    }
}
