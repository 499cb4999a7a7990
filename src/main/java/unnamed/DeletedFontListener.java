/*
 * Handles the server's list of deleted fonts: it saves the reported sync time, deletes matching
 * local font files, then removes those fonts from the font list JSON kept in SessionManager and
 * saves it back. Deleted catalogs are matched to stored ones by catalog id and their fonts by font
 * id. A catalog id not found in storage falls back to matching by file name inside the stored
 * catalog with id 17122018. Only fonts whose file existed are removed from the JSON, and the JSON
 * is rewritten only when at least one was.
 */
package unnamed;

import com.android.volley.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeletedFontListener implements Response.Listener {
    /**
     * Supplies the context, the Gson instance and a FileManager that is created on demand.
     */
    public final FontConfigManager fontManager;

    public DeletedFontListener(FontConfigManager appConfig) {
        this.fontManager = appConfig;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        ShapeListResponse shapeListResponse = (ShapeListResponse) response;
        FontConfigManager appConfig = this.fontManager;
        // Nothing happens, not even saving the sync time, unless the context is still valid and
        // the response carries a non-empty last sync time.
        if (ContextUtils.isContextValid(appConfig.context) && shapeListResponse != null && shapeListResponse.getData() != null && shapeListResponse.getData().getLastSyncTime() != null && !shapeListResponse.getData().getLastSyncTime().isEmpty()) {
            SessionManager premiumManager = SessionManager.getInstanceE();
            String syncTime = shapeListResponse.getData().getLastSyncTime();
            AppUtils.logInfo("ObFontSessionManager", "FontListJson changed to: " + syncTime);
            // The sync time is committed before any deletion work, so it is stored even when the
            // result list turns out empty.
            premiumManager.editor.putString("ob_deleted_font_sync_time", syncTime);
            premiumManager.editor.commit();
            if (!(shapeListResponse.getData() == null || shapeListResponse.getData().getResult() == null || shapeListResponse.getData().getResult().size() <= 0)) {
                ArrayList<FontCatalog> deletedFamilies = shapeListResponse.getData().getResult();
                AppUtils.logInfo("ObFontConfigManager", "deleteFont: CALLED");
                ArrayList<ObFont> deletedFonts = new ArrayList<>();
                String fontListJson = SessionManager.getInstanceE().getFontListJson();
                // Every match below is made against this parsed copy of the stored font list, and
                // the same copy is edited and written back at the end.
                FontListResponse storedCatalog = appConfig.getGson().fromJson(fontListJson, FontListResponse.class);
                // Creating the FileManager here means the fileManager != null checks further down
                // hold once this has run.
                if (appConfig.fileManager == null) {
                    appConfig.fileManager = new FileManager(appConfig.context);
                }
                // With no stored font families to match against, all deletion work is skipped
                // after a log line.
                if (deletedFamilies == null || deletedFamilies.size() <= 0 || storedCatalog == null || storedCatalog.getData() == null || storedCatalog.getData().getFontFamily() == null || ViewMathUtils.getFontFamilyCount(storedCatalog) <= 0) {
                    AppUtils.logInfo("ObFontConfigManager", " obFontCategoryResponse OR obFontFamilies may be null or empty.");
                } else {
                    AppUtils.logInfo("ObFontConfigManager", "deleteFont: total deleted Font : " + deletedFamilies.size());
                    // Example: a deleted catalog 5 with fonts 10 and 11, against a stored catalog
                    // 5 holding font 10 whose file exists: font 10's file is deleted and the font
                    // recorded, while 11 matches nothing and is ignored.
                    for (int deletedIndex = 0; deletedIndex < deletedFamilies.size(); deletedIndex++) {
                        int catalogId = deletedFamilies.get(deletedIndex).getCatalogId();
                        if (deletedFamilies.get(deletedIndex).getFontList() == null || deletedFamilies.get(deletedIndex).getFontList().size() <= 0) {
                            AppUtils.logVerbose("ObFontConfigManager", "deleteFont: DELETED CATALOG IS EMPTY OR NULL");
                        } else {
                            // found turns true when any stored catalog has the deleted catalog's
                            // id, and decides whether the file-name fallback runs.
                            boolean found = false;
                            // index of the stored misc catalog, -1 when it is not stored
                            int miscIndex = -1;
                            for (int storedIndex = 0; storedIndex < ViewMathUtils.getFontFamilyCount(storedCatalog); storedIndex++) {
                                int storedCatalogId = ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getCatalogId();
                                // Every stored catalog is visited even after a match, so miscIndex
                                // is known by the time the fallback runs; if several carry this
                                // id, the last one wins.
                                if (storedCatalogId == 17122018) {
                                    miscIndex = storedIndex;
                                }
                                if (catalogId == storedCatalogId) {
                                    // Inside a matching catalog, each deleted font with a non-null
                                    // id is looked up by id among the stored fonts.
                                    for (int fontIndex = 0; fontIndex < deletedFamilies.get(deletedIndex).getFontList().size(); fontIndex++) {
                                        if (deletedFamilies.get(deletedIndex).getFontList().get(fontIndex) == null || deletedFamilies.get(deletedIndex).getFontList().get(fontIndex).getFontId() == null) {
                                            AppUtils.logVerbose("ObFontConfigManager", "deleteFont: SKIP FONT BECAUSE FONT OR ID IS EMPTY OR NULL");
                                        } else {
                                            int fontId = deletedFamilies.get(deletedIndex).getFontList().get(fontIndex).getFontId();
                                            for (int storedFontIndex = 0; storedFontIndex < ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().size(); storedFontIndex++) {
                                                // Stored entries lacking an id or a non-empty URL
                                                // are logged and skipped, since the URL is what
                                                // locates the file.
                                                if (ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex) == null || ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex).getFontId() == null || ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex).getFontUrl() == null || ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex).getFontUrl().isEmpty()) {
                                                    AppUtils.logVerbose("ObFontConfigManager", "deleteFont: WE FOND SOME FONT WITHOUT ID OR NULL IN STORED CATALOG FONTS WHILE CHECK DELETED FONT ID : " + fontId);
                                                } else {
                                                    int storedFontId = ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex).getFontId();
                                                    String fontUrl = ViewMathUtils.getFontFamilyAt(storedCatalog, storedIndex).getFontList().get(storedFontIndex).getFontUrl();
                                                    if (fontId == storedFontId) {
                                                        AppUtils.logVerbose("ObFontConfigManager", "deleteFont ID & storedFont ID is MATCH ! ");
                                                        if (appConfig.fileManager != null && FileManager.fileExists(fontUrl.replace("file://", ""))) {
                                                            String path = fontUrl.replace("file://", "");
                                                            // The result of File.delete is only logged; the font
                                                            // is recorded as deleted whenever the file existed
                                                            // beforehand.
                                                            AppUtils.logVerbose("ObFontConfigManager", "deleteFont: FONT DELETED SUCCESSFULLY : " + new File(path).delete());
                                                            deletedFonts.add(deletedFamilies.get(deletedIndex).getFontList().get(fontIndex));
                                                            break;
                                                        }
                                                        // When the file is absent the font is not recorded,
                                                        // so it stays in the stored JSON; either way the
                                                        // search for this id stops at the first match.
                                                        AppUtils.logInfo("ObFontConfigManager", "deleteFont: FONT NOT EXIST URL : " + fontUrl);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // found is set even when none of the catalog's fonts matched,
                                    // so the fallback never runs for a catalog id present in
                                    // storage.
                                    found = true;
                                }
                            }
                            // For a catalog id unknown to storage, fonts are matched by file name
                            // only inside the misc catalog, not across all stored catalogs.
                            if (!found) {
                                AppUtils.logInfo("ObFontConfigManager", "deleteFont: DELETED CATALOG ID IS NOT EXIST IN STORE JSON");
                                AppUtils.logInfo("ObFontConfigManager", "deleteFont: START FINDING FONTS IN TEMP FOLDER");
                                for (int fontIndex = 0; fontIndex < deletedFamilies.get(deletedIndex).getFontList().size(); fontIndex++) {
                                    if (deletedFamilies.get(deletedIndex).getFontList().get(fontIndex) == null || deletedFamilies.get(deletedIndex).getFontList().get(fontIndex).getFontId() == null) {
                                        AppUtils.logVerbose("ObFontConfigManager", "deleteFont: SKIP FONT BECAUSE FONT OR ID IS EMPTY OR NULL");
                                    } else {
                                        // The null check above covers only the id, so a deleted
                                        // font with an id but no file name matches nothing
                                        // below.
                                        String fontFile = deletedFamilies.get(deletedIndex).getFontList().get(fontIndex).getFontFile();
                                        if (miscIndex != -1) {
                                            for (int storedFontIndex = 0; storedFontIndex < ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().size(); storedFontIndex++) {
                                                if (ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex) == null || ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontFile() == null || ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontFile().isEmpty() || ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontUrl() == null || ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontUrl().isEmpty()) {
                                                    AppUtils.logVerbose("ObFontConfigManager", "deleteFont: WE FOUND SOME FONT WITHOUT ID OR NULL IN STORED MISC CATALOG FONTS WHILE CHECK DELETED FONT ID : " + fontFile);
                                                } else {
                                                    String storedFontFile = ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontFile();
                                                    String storedFontUrl = ViewMathUtils.getFontFamilyAt(storedCatalog, miscIndex).getFontList().get(storedFontIndex).getFontUrl();
                                                    // File names must match exactly, case included, and
                                                    // the first match ends the search for this deleted
                                                    // font.
                                                    if (storedFontFile.equals(fontFile)) {
                                                        AppUtils.logVerbose("ObFontConfigManager", "deleteFontFileName & storedFontFileName is MATCH ! ");
                                                        // As on the id path, the file must exist for the
                                                        // font to be deleted and recorded.
                                                        if (appConfig.fileManager != null && FileManager.fileExists(storedFontUrl.replace("file://", ""))) {
                                                            String path = storedFontUrl.replace("file://", "");
                                                            AppUtils.logVerbose("ObFontConfigManager", "deleteFont: FONT DELETED SUCCESSFULLY : " + new File(path).delete());
                                                            deletedFonts.add(deletedFamilies.get(deletedIndex).getFontList().get(fontIndex));
                                                            break;
                                                        }
                                                        AppUtils.logInfo("ObFontConfigManager", "deleteFont: FONT NOT EXIST URL : " + storedFontUrl);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else {
                                            AppUtils.logVerbose("ObFontConfigManager", "deleteFont: MISC FONT NOT EXIST IN STORED JSON");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // deletedFonts holds the server's font objects, not the stored ones, so they
                    // are matched back to stored entries by id or by file name.
                    if (deletedFonts.size() > 0) {
                        for (ObFont fontItem : deletedFonts) {
                            if (fontItem != null) {
                                // Each recorded font is looked for in every stored family, so a
                                // font present in several families is removed from each.
                                Iterator<FontCatalog> familyIterator = storedCatalog.getData().getFontFamily().iterator();
                                while (familyIterator.hasNext()) {
                                    FontCatalog fontFamily = familyIterator.next();
                                    Iterator<ObFont> fontIterator = fontFamily.getFontList().iterator();
                                    while (fontIterator.hasNext()) {
                                        ObFont storedFont = fontIterator.next();
                                        if (storedFont != null && storedFont.getFontId() != null && fontItem.getFontId() != null && fontItem.getFontId().equals(storedFont.getFontId())) {
                                            AppUtils.logInfo("ObFontConfigManager", "deleteFont: FONT REMOVE FROM JSON " + fontItem.toString());
                                            fontIterator.remove();
                                            // The family is flagged as a corrupted catalog
                                            // whenever one of its fonts is removed.
                                            fontFamily.setCorruptedCatalog(Boolean.TRUE);
                                            // continue skips the file-name check for an entry
                                            // already removed, since a second remove on the same
                                            // element would throw IllegalStateException.
                                            continue;
                                        }
                                        if (storedFont != null && storedFont.getFontFile() != null && fontItem.getFontFile() != null && fontItem.getFontFile().equals(storedFont.getFontFile())) {
                                            AppUtils.logInfo("ObFontConfigManager", "deleteFont: FONT REMOVE FROM JSON " + fontItem.toString());
                                            fontIterator.remove();
                                            fontFamily.setCorruptedCatalog(Boolean.TRUE);
                                        }
                                    }
                                    // Families left with no fonts are dropped; the check runs for
                                    // every family on every pass, so a family that was already
                                    // empty is dropped as well.
                                    if (fontFamily.getFontList().size() == 0) {
                                        AppUtils.logInfo("ObFontConfigManager", "deleteFont: FONT FAMILY REMOVE FROM JSON " + fontFamily.toString());
                                        familyIterator.remove();
                                    }
                                }
                            }
                        }
                        // The edited catalog is serialised back and replaces the stored font list
                        // JSON.
                        SessionManager.getInstanceE().setFontListJson(appConfig.getGson().toJson(storedCatalog));
                    }
                }
            }
        }
    }
}
