/*
 * Handles a click on one row of a TextureListAdapter. Mode 0 reads the clicked item and does
 * nothing further. Any other mode casts the adapter callback's target to
 * BackgroundTextureFragment. It finds the theme whose sample image equals the clicked string in
 * the "text_theme/text_theme.json" asset. It sets that theme's first TextJson as the fragment's
 * selectedFont, reloads fonts, and redraws the list.
 */
package unnamed;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener {
    public final int mode;
    public final TextureListAdapter adapter;
    public final int position;

    public ThemeClickListener(TextureListAdapter themeAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = themeAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextJson2 textJson;
        switch (this.mode) {
            case 0:
                TextureListAdapter clickedAdapter = this.adapter;
                ViewCallbackAdapter clickCallback = clickedAdapter.callback;
                String clickedItem = (String) clickedAdapter.items.get(this.position);
                return;
            default:
                TextureListAdapter themeAdapter = this.adapter;
                ViewCallbackAdapter viewCallbackAdapter = themeAdapter.callback;
                String item = (String) themeAdapter.items.get(this.position);
                BackgroundTextureFragment backgroundTextureFragment = (BackgroundTextureFragment) viewCallbackAdapter.target;
                // The asset is read and parsed with Gson again on every click.
                ThemeConfig themeConfig = backgroundTextureFragment.gson.fromJson(AssetUtils.loadJsonFromAsset(backgroundTextureFragment.activity, "text_theme/text_theme.json"), ThemeConfig.class);
                textJson = null;
                if (themeConfig != null && themeConfig.getTextThemes() != null) {
                    int index = 0;
                    while (index < themeConfig.getTextThemes().size()) {
                        // The first theme whose sample image matches and whose text list is not
                        // null wins. Entries that are null are skipped.
                        if (themeConfig.getTextThemes().get(index) != null && item.equals(themeConfig.getTextThemes().get(index).getSampleImg()) && themeConfig.getTextThemes().get(index).getTextJson() != null) {
                            textJson = themeConfig.getTextThemes().get(index).getTextJson().get(0);
                            break;
                        }
                        index++;
                    }
                }
                // If nothing matches, selectedFont is set to null and loadFonts still runs.
                backgroundTextureFragment.selectedFont = textJson;
                backgroundTextureFragment.loadFonts();
                String item2 = (String) themeAdapter.items.get(this.position);
                themeAdapter.notifyDataSetChanged();
                return;
        }
    }
}
