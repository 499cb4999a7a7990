package unnamed;

import android.view.View;

/**
 * Click on a display-only page (kind 2: a pager card of the premium screen); it takes the click so
 * it does not fall through to the views behind, and does nothing else.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
