package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Taps on a page thumbnail of the page list (kind 3): handled as taps on the page itself by the
 * dialog that shows the list.
 */
public final class PageThumbnailCallback implements ItemClickListener {
    public final AddPageDialog dialog;
    public final int kind;

    public PageThumbnailCallback(AddPageDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int i, Bundle bundle) {
        dialog.onItemClick(i, bundle);
    }

    @Override
    public void onItemClick(int i, Object obj) {
        dialog.onItemClick(i, obj);
    }

    @Override
    public void onItemClick(int i, String str) {
        dialog.onItemClick(i, str);
    }

    @Override
    public void onItemClick(View view, int i) {
        dialog.onItemClick(view, i);
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
        dialog.onItemChecked(i, bool);
    }
}
