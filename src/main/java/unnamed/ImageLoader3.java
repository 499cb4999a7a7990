package unnamed;

/**
 * Result of one font file download started by FontConfigManager: a finished file joins the
 * cached fonts, and either way the manager's batch counter moves on.
 */
public final class ImageLoader3 implements ResultCallback6 {
    public final FontConfigManager manager;
    public final String fontFileName;
    public final ObFont fontItem;
    public final String url;

    public ImageLoader3(FontConfigManager manager, String fontFileName, ObFont fontItem, String url) {
        this.manager = manager;
        this.fontFileName = fontFileName;
        this.fontItem = fontItem;
        this.url = url;
    }

    @Override
    public void onDone() {
        AppUtils.logVerbose("ObFontConfigManager", "Font downloaded : " + fontFileName);
        manager.cachedFontItems.add(fontItem);
        manager.onFontDownloadFinished(true);
    }

    @Override
    public void onResult(ConfigHolder error) {
        AppUtils.logVerbose("ObFontConfigManager", "Font download failed : " + url);
        manager.onFontDownloadFinished(false);
    }
}
