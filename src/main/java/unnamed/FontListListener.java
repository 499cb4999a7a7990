/*
 * Handles the font-list response for a FreeFontFragment and gets each listed font onto disk. If
 * the fragment's activity is gone, the fragment is not attached, or the list is missing or empty,
 * it only hides the download progress. Otherwise it resets the fragment's lists and counters and
 * takes one of three paths for each font. A file already in the font's catalog folder counts as
 * done, and a copy in the shared font cache is copied into that folder. In any other case a
 * download is started, and its listener and callback report back to the fragment.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontListListener implements Response.Listener {
    public final FreeFontFragment fragment;

    public FontListListener(FreeFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        FontResponse fontResponse = (FontResponse) response;
        String tag = FreeFontFragment.TAG;
        String message = "Response:" + fontResponse.toString();

        // Logs the raw response at debug priority (3) only while fonts are flagged as loaded.
        if (FontConfigManager.getInstance().fontsLoaded) {
            Log.println(3, tag, message);
        }

        // The response can arrive after the screen has changed, so nothing is touched unless the
        // activity is still valid and the fragment is attached.
        if (ActivityUtils2.isActivityValid(this.fragment.activity) && this.fragment.isAdded()) {
            StringBuilder builder;
            if (fontResponse.getData() != null && fontResponse.getData().getFontList() != null && fontResponse.getData().getFontList().size() > 0) {
                ArrayList fontList = fontResponse.getData().getFontList();
                // A null pendingItems is left null, while completedItems below is cleared without
                // a null check.
                ArrayList pendingItems = this.fragment.pendingItems;
                if (pendingItems != null) {
                    pendingItems.clear();
                    this.fragment.pendingItems.addAll(fontList);
                }

                ArrayList completedItems = this.fragment.completedItems;
                completedItems.clear();
                // Counters restart at zero and familyCount is set to the number of fonts; each
                // font found on disk or moved from the cache below reports
                // onFamilyDownloaded(true).
                this.fragment.downloadedCount = 0;
                this.fragment.failedCount = 0;
                this.fragment.familyCount = fontList.size();
                Iterator iterator = fontList.iterator();

                while (iterator.hasNext()) {
                    ObFont font = (ObFont) iterator.next();
                    int catalogId = font.getCatalogId();
                    String fontUrl = font.getFontUrl();
                    String fontFile = font.getFontFile();
                    // With no prefsHelper the font is skipped entirely: nothing is logged, copied
                    // or downloaded for it.
                    if (this.fragment.prefsHelper != null) {
                        // Only spaces are percent-encoded; for example "my font.ttf" in the URL
                        // becomes "my%20font.ttf", and other characters pass through unchanged.
                        fontUrl = fontUrl.replace(" ", "%20");
                        // Each font gets its own folder named by catalog id, for example
                        // fontsDir/12 for catalog 12, created before any file check.
                        String folderPath = FontConfigManager.fontsDir + "/" + catalogId;
                        this.fragment.prefsHelper.getClass();
                        boolean isCreated = StorageHelper.createDirectory(folderPath);
                        this.fragment.prefsHelper.getClass();
                        // A file already at folder/fontFile means the font is done and no download
                        // is started.
                        boolean isSaved = StorageHelper.fileExists(folderPath + "/" + fontFile);
                        builder = new StringBuilder("Font Cache Folder Path  : ");
                        builder.append(folderPath);
                        builder.append(" IS CREATE : ");
                        builder.append(isCreated);
                        AppUtils.logVerbose(FreeFontFragment.TAG, builder.toString());
                        AppUtils.logVerbose(FreeFontFragment.TAG, "Font URL : " + fontUrl);
                        AppUtils.logVerbose(FreeFontFragment.TAG, "Font File Name : " + fontFile);
                        AppUtils.logVerbose(FreeFontFragment.TAG, "Saved File Exist ? " + isSaved);
                        if (!isSaved) {
                            this.fragment.prefsHelper.getClass();
                            // Second chance: if the shared font cache holds a file of the same
                            // name, it is copied into the catalog folder, and the cached file is
                            // deleted only when the copy reports success.
                            if (StorageHelper.pathExists(FontConfigManager.fontCacheDir)) {
                                builder = new StringBuilder();
                                builder.append(FontConfigManager.fontCacheDir);
                                builder.append("/");
                                builder.append(fontFile);
                                this.fragment.prefsHelper.getClass();
                                if (StorageHelper.fileExists(builder.toString())) {
                                    String cachedPath = StringUtils.concat(new StringBuilder(), FontConfigManager.fontCacheDir, "/", fontFile);
                                    builder = new StringBuilder();
                                    builder.append(folderPath);
                                    builder.append("/");
                                    builder.append(fontFile);
                                    this.fragment.prefsHelper.getClass();
                                    if (StorageHelper.copyFile(cachedPath, builder.toString())) {
                                        (new File(cachedPath)).delete();
                                    }

                                    builder = new StringBuilder();
                                    builder.append(folderPath);
                                    builder.append("/");
                                    builder.append(fontFile);
                                    this.fragment.prefsHelper.getClass();
                                    // Whether the move worked is judged by the target file
                                    // existing, not by the copy's return value.
                                    boolean isMoved = StorageHelper.fileExists(builder.toString());
                                    if (isMoved) {
                                        builder = new StringBuilder();
                                        builder.append("Moved File Exist ? ");
                                        builder.append(isMoved);
                                        AppUtils.logVerbose(FreeFontFragment.TAG, builder.toString());
                                        this.fragment.updatePercentage(100);
                                        this.fragment.onFamilyDownloaded(true);
                                        builder = new StringBuilder();
                                        builder.append(FontConfigManager.fontCacheDir);
                                        builder.append("/");
                                        builder.append(fontFile);
                                        String movedFile = ActivityUtils2.toFileUri(builder.toString());
                                        this.fragment.completedItems.add(movedFile);
                                        // Skips the download for this font; a font moved from the
                                        // cache is also added to completedItems, unlike one
                                        // already in its folder.
                                        continue;
                                    }

                                    builder = new StringBuilder("Moved File Exist ? ");
                                    builder.append(isMoved);
                                    AppUtils.logVerbose(FreeFontFragment.TAG, builder.toString());
                                }
                            }

                            // Reached when the font is neither in its folder nor in the cache, or
                            // when the cache copy left no target file; progress, completion and
                            // errors go back to the fragment through the listener and callback
                            // built with it.
                            DownloadRequest request = ContextUtils.createDownloadRequest(fontUrl, folderPath, fontFile).build();
                            request.decoder = new MultiCallback(27);
                            request.errorInfo = new DownloadPauseTask(0);
                            request.listener = new DownloadProgressListener3(this.fragment);
                            request.start(new DownloadCallback2(this.fragment, folderPath, fontFile, 22, false));
                        } else {
                            builder = new StringBuilder();
                            builder.append(folderPath);
                            builder.append("/");
                            builder.append(fontFile);
                            // This URI is only logged; nothing is added to completedItems on this
                            // path.
                            String existingFile = ActivityUtils2.toFileUri(builder.toString());
                            AppUtils.logVerbose(FreeFontFragment.TAG, " Font Already Exist " + existingFile);
                            this.fragment.updatePercentage(100);
                            this.fragment.onFamilyDownloaded(true);
                        }
                    }
                }
            } else {
                // A missing or empty font list is handled like an unusable fragment: the progress
                // UI is hidden and nothing is downloaded.
                this.fragment.hideDownloadProgress(true);
            }
        } else {
            this.fragment.hideDownloadProgress(true);
        }

    }
}
