package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Tab listener of the text-effect picker: a tap on the opacity button of the selected effect opens
 * that effect's options panel in the text editor panel that holds the picker.
 */
public final class TextEffectClickListener implements TabSelectListener {
    public final TextEffectFragment fragment;

    public TextEffectClickListener(TextEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(String effectName, Object effect) {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof TextEditorPanelFragment) {
            ((TextEditorPanelFragment) parent).openSubPanel((TextEffect) effect);
        }
    }

    @Override
    public void onTabSelect(FilterResponse.FilterItem item) {
    }

    @Override
    public void onTabSelect(String str) {
    }
}
