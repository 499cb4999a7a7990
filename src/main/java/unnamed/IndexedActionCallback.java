package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Item callback of a filter strip; kind picks the host. Kind 8 is the sticker blend list: the
 * tapped blend mode becomes the selected one (EditorDefaults.stickerBlendFilter) and its position goes to
 * the panel's listener as the sticker's blend mode.
 */
public final class IndexedActionCallback implements ItemClickListener {
    public final BackgroundFilterFragment2 fragment;
    public final int kind;

    public IndexedActionCallback(BackgroundFilterFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind != 8 || fragment.filterNames == null || position < 0 || position >= fragment.filterNames.length) {
            return;
        }
        String blendName = fragment.filterNames[position];
        EditorDefaults.stickerBlendFilter = blendName;
        if (fragment.listener != null) {
            fragment.listener.onBlendModeChanged(position);
        }
        fragment.refreshFilterList();
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(int position, String str) {
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(position, (Object) null);
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
