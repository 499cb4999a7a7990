package unnamed;

/**
 * Result of one font file download of a font catalog screen (kind 23: the catalog list, whose
 * finished file joins its downloaded fonts; kind 24: the search results). The screen's step
 * counter moves on, also after a failure.
 */
public final class FontDownloadListener implements ResultCallback6 {
    public final Object fragment;
    public final String folderPath;
    public final String fontFile;
    public final int kind;
    // Set when the font comes from the offline (bundled) catalog.
    public final boolean offline;

    public FontDownloadListener(Object fragment, String folderPath, String fontFile, int kind, boolean offline) {
        this.fragment = fragment;
        this.folderPath = folderPath;
        this.fontFile = fontFile;
        this.kind = kind;
        this.offline = offline;
    }

    @Override
    public void onDone() {
        if (kind == 24) {
            FontSearchFragment search = (FontSearchFragment) fragment;
            search.updateDownloadProgress(100);
            search.onFontDownloaded(true);
        } else {
            FontCategoryFragment category = (FontCategoryFragment) fragment;
            category.downloadedItems.add(ContextUtils.resolveFilePath(folderPath + "/" + fontFile));
            category.onDownloadStepDone(true);
        }
    }

    @Override
    public void onResult(ConfigHolder error) {
        if (kind == 24) {
            ((FontSearchFragment) fragment).onFontDownloaded(false);
        } else {
            ((FontCategoryFragment) fragment).onDownloadStepDone(false);
        }
    }
}
