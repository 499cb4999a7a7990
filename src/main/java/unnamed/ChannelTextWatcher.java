/*
 * Watches one of six text fields of a ColorEditor, chosen by the index given at construction.
 * Indexes 0 and 1 go with the hue and saturation fields, 2 to 4 with red, green and blue, and any
 * other index with alpha. Before an edit the watcher calls ColorEditor.saveState and, while
 * recordHistory is set, copies the matching saved channel into previousValue. After the edit it
 * parses the text into the matching channel field and calls ColorEditor.refresh; indexes 0 and 1
 * store nothing and only refresh.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChannelTextWatcher implements TextWatcher {
    /**
     * Fixed channel selector; it picks the branch taken in both beforeTextChanged and
     * afterTextChanged.
     */
    public final int index;

    /**
     * Editor whose channel fields, saved fields and history flag this watcher reads and writes.
     */
    public final ColorEditor owner;

    public ChannelTextWatcher(ColorEditor colorEditor, int i) {
        this.index = i;
        this.owner = colorEditor;
    }

    private final void ignoreFirst(CharSequence text, int i, int i2, int i3) {
    }

    private final void ignoreFifth(CharSequence text, int i, int i2, int i3) {
    }

    private final void ignoreSecond(CharSequence text, int i, int i2, int i3) {
    }

    private final void ignoreThird(CharSequence text, int i, int i2, int i3) {
    }

    private final void ignoreFourth(CharSequence text, int i, int i2, int i3) {
    }

    private final void ignoreSixth(CharSequence text, int i, int i2, int i3) {
    }

    /**
     * Every branch ends in ColorEditor.refresh, so the editor is redrawn after each change,
     * including changes to fields whose text is not stored here.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        ColorEditor colorEditor = this.owner;
        int i;
        switch (this.index) {
            case 0:
                ColorEditor.refresh(colorEditor);
                return;
            case 1:
                ColorEditor.refresh(colorEditor);
                return;
            case 2:
                // The text must parse as an integer after trimming; for example " 128" becomes
                // 128, which goes through BorderSettings.toBorderValue before being stored as red.
                if (editable != null && !editable.toString().isEmpty()) {
                    colorEditor.red = BorderSettings.toBorderValue(Integer.parseInt(editable.toString().trim()));
                } else {
                    // Null or empty text resets red to 0 rather than leaving the old value.
                    colorEditor.red = 0;
                }
                ColorEditor.refresh(colorEditor);
                return;
            case 3:
                if (editable != null && !editable.toString().isEmpty()) {
                    colorEditor.green = BorderSettings.toBorderValue(Integer.parseInt(editable.toString().trim()));
                } else {
                    colorEditor.green = 0;
                }
                ColorEditor.refresh(colorEditor);
                return;
            case 4:
                if (editable != null && !editable.toString().isEmpty()) {
                    colorEditor.blue = BorderSettings.toBorderValue(Integer.parseInt(editable.toString().trim()));
                } else {
                    colorEditor.blue = 0;
                }
                ColorEditor.refresh(colorEditor);
                return;
            default:
                // Default covers index 5 and any index outside 0 to 4. Unlike red, green and blue,
                // an empty alpha field falls back to 255, the full alpha value, not 0.
                if (editable == null || editable.toString().isEmpty()) {
                    i = 255;
                } else {
                    i = BorderSettings.toBorderValue(Integer.parseInt(editable.toString().trim()));
                }
                colorEditor.alpha = i;
                ColorEditor.refresh(colorEditor);
                return;
        }
    }

    /**
     * saveState is always called before the saved field is read, for every index. previousValue
     * changes only while recordHistory is true, so with history off a keystroke leaves it
     * untouched.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        ColorEditor colorEditor = this.owner;
        int channel = this.index;
        if (channel != 0) {
            if (channel == 1) {
                ColorEditor.saveState(colorEditor);
                if (colorEditor.recordHistory) {
                    colorEditor.previousValue = colorEditor.savedSaturation;
                    return;
                }
                return;
            }
            if (channel == 2) {
                ColorEditor.saveState(colorEditor);
                if (colorEditor.recordHistory) {
                    colorEditor.previousValue = colorEditor.savedRed;
                    return;
                }
                return;
            }
            if (channel == 3) {
                ColorEditor.saveState(colorEditor);
                if (colorEditor.recordHistory) {
                    colorEditor.previousValue = colorEditor.savedGreen;
                    return;
                }
                return;
            }
            if (channel == 4) {
                ColorEditor.saveState(colorEditor);
                if (colorEditor.recordHistory) {
                    colorEditor.previousValue = colorEditor.savedBlue;
                    return;
                }
                return;
            }
            // Any index other than 0 to 4 records the saved alpha, matching the alpha default in
            // afterTextChanged.
            ColorEditor.saveState(colorEditor);
            if (colorEditor.recordHistory) {
                colorEditor.previousValue = colorEditor.savedAlpha;
                return;
            }
            return;
        }
        ColorEditor.saveState(colorEditor);
        if (colorEditor.recordHistory) {
            colorEditor.previousValue = colorEditor.savedHue;
        }
    }

    /**
     * The switch has no cases, so all work happens in beforeTextChanged and afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.index) {
        }
    }
}
