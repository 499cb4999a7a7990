/*
 * Handles the font list response for a catalog. After checking that the fragment is still
 * attached, it resets the fragment's download queue, collected paths and counters, then makes sure
 * each font file ends up in a folder for its catalog under the fonts directory. A font that is
 * already there, or one found in the font cache folder and moved over, counts as a finished step
 * at 100 percent without a download. Any other font is downloaded, and FontDownloadListener
 * handles the result. A missing or empty list, or a detached fragment, closes the downloading
 * dialog instead.
 */
package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontListResponseListener implements Response.Listener
{
    public final FontCategoryFragment owner;

    public FontListResponseListener(FontCategoryFragment fontFragment)
    {
        this.owner = fontFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response)
    {
        FontResponse fontListResponse = (FontResponse) response;
        FontCategoryFragment fontFragment = owner;
        // A detached fragment or a dead activity ends the work here, and the dialog is still
        // hidden so it does not stay stuck on screen.
        if ( !ContextUtils.isContextValid(fontFragment.activity) || !fontFragment.isAdded()) {
            fontFragment.hideDownloadingDialog(true);
            return;
        }

        if (fontListResponse.getData() != null && fontListResponse.getData().getFontList() != null && fontListResponse.getData().getFontList().size() > 0)
        {
            ArrayList<ObFont> fontList = fontListResponse.getData().getFontList();
            // The queue is replaced only when it exists; a null queue is left null, and the loop
            // below still runs.
            ArrayList arrayList = fontFragment.downloadQueue;
            if (arrayList != null)
            {
                arrayList.clear();
                fontFragment.downloadQueue.addAll(fontList);
            }
            fontFragment.downloadedItems.clear();
            fontFragment.completedCount = 0;
            fontFragment.progressCount = 0;
            // totalCount is set before any step finishes, so onDownloadStepDone can compare its
            // progress against the full list size. For example, a list of 5 fonts gives totalCount
            // 5, with both counters starting at 0.
            fontFragment.totalCount = fontList.size();
            Iterator it = fontList.iterator();
            while (it.hasNext())
            {
                ObFont fontItem = (ObFont) it.next();
                int catalogId = fontItem.getCatalogId();
                String fontUrl = fontItem.getFontUrl();
                String fontFile = fontItem.getFontFile();
                // When appHelper is null, no font is processed and the dialog is not hidden by
                // this method.
                if (fontFragment.appHelper != null)
                {
                    // Spaces in the URL are percent-encoded as %20 before the download; other
                    // characters are passed through as they are.
                    String replace = fontUrl.replace(" ", "%20");
                    // Each catalog gets its own folder named by its id, for example fontsDir/12
                    // for catalog 12, and files are saved as fontsDir/12/<fontFile>.
                    String catalogDir = FontConfigManager.fontsDir + "/" + catalogId;
                    fontFragment.appHelper.getClass();
                    boolean zCreateDirectory = FileManager.createDirectory(catalogDir);
                    StorageHelper fileManager = fontFragment.appHelper;
                    String savedPath = catalogDir + "/" + fontFile;
                    fileManager.getClass();
                    boolean zFileExists = FileManager.fileExists(savedPath);
                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Font Cache Folder Path  : " + catalogDir + " IS CREATE : " + zCreateDirectory);
                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Font URL : " + replace);
                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Font File Name : " + fontFile);
                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Saved File Exist ? " + zFileExists);
                    // A missing file is first looked for in the font cache folder. Only when that
                    // move fails, or the cache folder or file does not exist, does control fall
                    // through to the network download.
                    if (!zFileExists)
                    {
                        StorageHelper fileManager2 = fontFragment.appHelper;
                        String cacheDir = FontConfigManager.fontCacheDir;
                        fileManager2.getClass();
                        if (FileManager.directoryExists(cacheDir))
                        {
                            StorageHelper fileManager3 = fontFragment.appHelper;
                            String cachedPath = FontConfigManager.fontCacheDir + "/" + fontFile;
                            fileManager3.getClass();
                            if (FileManager.fileExists(cachedPath))
                            {
                                StorageHelper fileManager4 = fontFragment.appHelper;
                                String strAppendParts = StringUtils.appendParts(new StringBuilder(), FontConfigManager.fontCacheDir, "/", fontFile);
                                String targetPath = catalogDir + "/" + fontFile;
                                fileManager4.getClass();
                                // The cache copy is deleted only when moveFile reports success;
                                // the next step depends on whether the target file exists, not on
                                // this result.
                                if (FileManager.moveFile(strAppendParts, targetPath)) {
                                    new File(strAppendParts).delete();
                                }
                                StorageHelper fileManager5 = fontFragment.appHelper;
                                String movedPath = catalogDir + "/" + fontFile;
                                fileManager5.getClass();
                                boolean movedFileExists = FileManager.fileExists(movedPath);
                                if (movedFileExists)
                                {
                                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Moved File Exist ? " + movedFileExists);
                                    fontFragment.updatePercentage(100);
                                    fontFragment.onDownloadStepDone(true);
                                    // The path added here points to the catalog folder the file was
                                    // moved to.
                                    fontFragment.downloadedItems.add(ContextUtils.resolveFilePath(movedPath));
                                    // Skips the download for this font because the moved file
                                    // already fulfils it.
                                    continue;
                                }
                                else
                                {
                                    AppUtils.logVerbose(FontCategoryFragment.TAG, "Moved File Exist ? " + movedFileExists);
                                }
                            }
                        }
                        // Downloads into the catalog folder under the original file name, using
                        // the encoded URL.
                        ObFontDownloadRequestBuilder obFontDownloadRequestBuilderCreateDownloadBuilder = ContextUtils.createDownloadBuilder(replace, catalogDir, fontFile);
                        DownloadRequest request = obFontDownloadRequestBuilderCreateDownloadBuilder.build();
                        // The decoder, error and progress hooks are attached to the request before
                        // start.
                        request.decoder = new MultiCallback(27);
                        request.errorInfo = new DownloadPauseTask(1);
                        request.listener = new DownloadProgressListener2(fontFragment);
                        // The listener receives the folder and the file name so it can locate the
                        // saved file once the download completes.
                        request.start(new FontDownloadListener(fontFragment, catalogDir, fontFile, 23, false));
                    }
                    else
                    {
                        // The resolved path is used here only for the log line.
                        String strResolveFilePath = ContextUtils.resolveFilePath(catalogDir + "/" + fontFile);
                        AppUtils.logVerbose(FontCategoryFragment.TAG, " Font Already Exist " + strResolveFilePath);
                        fontFragment.updatePercentage(100);
                        fontFragment.onDownloadStepDone(true);
                    }
                }
            }
        }
        else
        {
           fontFragment.hideDownloadingDialog(true);
        }
    }
}
