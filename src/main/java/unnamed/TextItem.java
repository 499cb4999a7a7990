package unnamed;

import java.io.Serializable;

/**
 * A styled title parsed from a list item's JSON title: its text, colour ("#rrggbb") and size.
 */
public class TextItem implements Serializable {
    private String textValue;
    private String textColor;
    private Integer textSize;

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer textSize) {
        this.textSize = textSize;
    }
}
