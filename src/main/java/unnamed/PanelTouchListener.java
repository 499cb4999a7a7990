package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the editor's bottom bar (kind 0) and bullet panel (kind 1): touches on a panel are
 * consumed so they do not fall through to the canvas underneath.
 */
public final class PanelTouchListener implements View.OnTouchListener {
    public final EditorFragment editor;
    public final int kind;

    public PanelTouchListener(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
