package unnamed;

import android.view.View;

/**
 * Clicks on the export sheet's options; kind picks the option: 0 the "set as default" switch,
 * 1 its label, 2-4 format JPEG / PNG / PDF, 5-6 dimension original / HD, 7-8 PDF quality
 * normal / high. Each choice is stored on the editor and the sheet's highlights are redrawn.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final EditorFragment editor;
    public final int kind;

    public OptionClickListener(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditorFragment editor = this.editor;
        switch (kind) {
            case 0:
                // The switch flips itself; saveQualitySettings reads its state when saving.
                return;
            case 1:
                if (editor.asDefaultSwitch != null) {
                    editor.asDefaultSwitch.setChecked(!editor.asDefaultSwitch.isChecked());
                }
                return;
            case 2:
            case 3:
            case 4:
                editor.defaultAlignment = kind - 1;
                break;
            case 5:
            case 6:
                editor.selectedDimension = kind - 4;
                break;
            default:
                editor.selectedQuality = kind - 6;
                break;
        }
        editor.applyFormatSelection(editor.defaultAlignment);
    }
}
