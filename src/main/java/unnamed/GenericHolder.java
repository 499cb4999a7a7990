/*
 * Holds a kind code and two untyped slots, first and second, which its methods cast to whatever
 * role they serve, so each method only works on a holder built for that role. One role keeps a
 * table of int marks, with -1 as empty, beside an IntervalEntry list sorted by position;
 * insertSorted, trimFrom, insertGap and removeRange keep the two in step. Another builds Matrix
 * transforms between two Size2 values. Others register class bindings by uid, query document
 * existence or Room tags, and act as save and download callbacks for StickerEditFragment and
 * TextEffectListFragment.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebMessagePort;

import com.karumi.dexter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GenericHolder implements ResultCallback5, ScrollStateListener, ResultObserver, ResultCallback6 {
    /**
     * Set at construction. onComplete takes its case 6 branch only for kind 6; any other kind runs
     * the image-write branch.
     */
    public final int kind;
    /**
     * Untyped slot read by cast: the mark table, the target Size2, a Context, the uid order list,
     * a Room database, a String, a String[], a page or an ImageSaveCallback.
     */
    public Object first;
    /**
     * The companion slot: the IntervalEntry list, the source Size2, a Uri, the uid map, a
     * ThreadTask or one of the fragments.
     */
    public Object second;

    public GenericHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Stores payload1 in second and payload2 in first, the reverse of the parameter order, so
     * callers pass the fragment first and its data second.
     */
    public GenericHolder(int type, Object payload1, Object payload2) {
        this.kind = type;
        this.second = payload1;
        this.first = payload2;
    }

    @Override
    public void onNext(Object value) {
        switch (this.kind) {
            case 6:
                value = (Boolean) value;
                return;
            default:
                value = (Boolean) value;
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 6:
                return;
            default:
                return;
        }
    }

    private final void dropSubscription(Disposable disposable) {
    }

    private final void discardError(Throwable t) {
    }

    public GenericHolder(WebMessagePort webMessagePort) {
        this(9);
        this.first = webMessagePort;
    }

    /**
     * Kind 10 keeps the database for getTags and pairs it with a ThreadTask built over the same
     * database.
     */
    public GenericHolder(androidx.room.RoomDatabase drawableHolder) {
        this(10);
        this.first = drawableHolder;
        this.second = new ThreadTask(drawableHolder, 6);
    }

    /**
     * Kind 5 starts with an empty string in first, which applyEdits reads as no new preview image.
     */
    public GenericHolder(StickerEditFragment stickerEditFragment) {
        this(5);
        this.second = stickerEditFragment;
        this.first = "";
    }

    /**
     * Kind 0 sets up the uid registry: first keeps uids in arrival order, and second maps each uid
     * to its bindings.
     */
    public GenericHolder() {
        this(0);
        this.first = new ArrayList();
        this.second = new HashMap();
    }

    private final void dropError(Throwable t) {
    }

    private final void ignoreSubscription(Disposable disposable) {
    }

    /**
     * Keeps second sorted by position with at most one entry per position; an entry with an equal
     * position replaces the old one at the same index. Example: with positions 2, 5, 9, a new 5
     * gives 2, 5 (new), 9; a new 7 lands before 9; a new 12 goes at the end.
     */
    public void insertSorted(IntervalEntry entry) {
        if (((List) this.second) == null) {
            this.second = new ArrayList();
        }
        int count = ((List) this.second).size();
        for (int i = 0; i < count; i++) {
            IntervalEntry cur = (IntervalEntry) ((List) this.second).get(i);
            if (cur.position == entry.position) {
                ((List) this.second).remove(i);
            }
            if (cur.position >= entry.position) {
                ((List) this.second).add(i, entry);
                return;
            }
        }
        ((List) this.second).add(entry);
    }

    /**
     * Resets every mark to -1 and drops all interval entries, but keeps the table's size.
     */
    public void clearMarks() {
        if (((int[]) this.first) != null) {
            Arrays.fill((int[]) this.first, -1);
        }
        this.second = null;
    }

    /**
     * A new table is one slot longer than max(min, 10), so ensureCapacity(4) gives 11 slots. A
     * full table doubles until it exceeds min: 11 slots with min 30 grow to 44, old marks are
     * kept, and slots 11 to 43 are set to -1.
     */
    public void ensureCapacity(int min) {
        if (((int[]) this.first) == null) {
            this.first = new int[(Math.max(min, 10) + 1)];
            Arrays.fill((int[]) this.first, -1);
        } else if (min >= ((int[]) this.first).length) {
            int[] old = (int[]) this.first;
            int alloc = old.length;
            while (alloc <= min) {
                alloc *= 2;
            }
            this.first = new int[alloc];
            System.arraycopy(old, 0, (int[]) this.first, 0, old.length);
            Arrays.fill((int[]) this.first, old.length, ((int[]) this.first).length, -1);
        }
    }

    @Override
    public void onDone() {
        // As for a texture already on disk (TextEffectListFragment): folder, file-scheme path, then load.
        FileManager.createDirectory(((TextEffectListFragment) this.second).textureFolderPath + "/" + ((String) this.first));
        AppFileUtils.ensureFileScheme(((TextEffectListFragment) this.second).textureFolderPath + "/" + ((String) this.first));
        ((TextEffectListFragment) this.second).downloadTextures(true);
    }

    /**
     * Tells whether the Uri in second resolves to a document through the Context in first. It asks
     * for the document_id column and tests for at least one row. A failed query is logged and
     * leaves the answer false.
     */
    public boolean exists() {
        Uri uri = (Uri) this.second;
        ContentResolver resolver = ((Context) this.first).getContentResolver();
        boolean found = false;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{"document_id"}, null, null, null);
            if (cursor.getCount() > 0) {
                found = true;
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            // Close quietly, but let runtime failures through.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
        return found;
    }

    /**
     * Drops every interval entry at or after pos, so the trimFrom call that follows finds none and
     * clears marks from pos to the end of the table.
     */
    public void truncateFrom(int pos) {
        if (((List) this.second) != null) {
            for (int i = ((List) this.second).size() - 1; i >= 0; i--) {
                if (((IntervalEntry) ((List) this.second).get(i)).position >= pos) {
                    ((List) this.second).remove(i);
                }
            }
        }
        trimFrom(pos);
    }

    /**
     * Scales the source in second to cover the target in first on both axes, then shifts the
     * overflow on each axis according to the anchor.
     */
    public Matrix fillMatrix(Anchor anchor) {
        Matrix matrix = new Matrix();
        // Cover scaling takes the larger of the two ratios. For first 100x50 and second 50x50 the
        // ratios are 2 and 1, giving a scale of 2.
        float scale = Math.max(((float) ((Size2) this.first).width) / ((Size2) this.second).width, ((float) ((Size2) this.first).height) / ((float) ((Size2) this.second).height));
        matrix.postScale(scale, scale);
        translateVertically(matrix, scale, anchor);
        translateHorizontally(matrix, scale, anchor);
        return matrix;
    }

    /**
     * Returns the first entry with a position in [pos, limit) whose attrMask equals the one asked
     * for; any such entry matches when attrMask is 0 or the entry matches any. It relies on the
     * ascending order insertSorted keeps and stops at the first entry at or past limit. Example:
     * entries at 3, 6 and 10 with pos 4 and limit 10: 6 is checked, and 10 stops the search.
     */
    public IntervalEntry findFittingEntry(int pos, int limit, int attrMask) {
        if (((List) this.second) == null) {
            return null;
        }
        int count = ((List) this.second).size();
        for (int i = 0; i < count; i++) {
            IntervalEntry entry = (IntervalEntry) ((List) this.second).get(i);
            if (entry.position >= limit) {
                return null;
            }
            if (entry.position >= pos && (attrMask == 0 || entry.attrMask == attrMask || entry.matchesAny)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Scales the source to fit inside the target, using the smaller ratio. For first 100x50 and
     * second 50x50 the ratios are 2 and 1, so the scale is 1 and the source fills the height. Only
     * the horizontal offset is then applied, which is 25 for a centre anchor.
     */
    public Matrix fitMatrix(Anchor anchor) {
        Matrix matrix = new Matrix();
        float wScale = ((float) ((Size2) this.first).width) / ((Size2) this.second).width;
        float scale = Math.min(wScale, ((float) ((Size2) this.first).height) / ((float) ((Size2) this.second).height));
        matrix.postScale(scale, scale);
        // When the width ratio wins, the source fills the width exactly, so only the vertical
        // slack is left to place.
        if (wScale == scale) {
            translateVertically(matrix, scale, anchor);
        } else {
            translateHorizontally(matrix, scale, anchor);
        }
        return matrix;
    }

    /**
     * Scans from the end for an exact position match; returns null if the list is absent or holds
     * no match.
     */
    public IntervalEntry findEntry(int pos) {
        if (((List) this.second) == null) {
            return null;
        }
        for (int i = ((List) this.second).size() - 1; i >= 0; i--) {
            IntervalEntry entry = (IntervalEntry) ((List) this.second).get(i);
            if (entry.position == pos) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Synchronized together with collectAssignable, so the order list and the map change together.
     * A repeated uid is not added to the order again, and it gets its existing list back.
     */
    public synchronized List getOrCreateList(String uid) {
        if (!((ArrayList) this.first).contains(uid)) {
            ((ArrayList) this.first).add(uid);
        }
        List value = (List) ((HashMap) this.second).get(uid);
        if (value != null) {
            return value;
        }
        List arrayList = new ArrayList();
        ((HashMap) this.second).put(uid, arrayList);
        return arrayList;
    }

    /**
     * Places the source in second at its own size inside the target in first. For CENTER with
     * second 200x100 and first 100x50, dx is 50 and dy is 25, so the matrix translates by (-50,
     * -25).
     */
    public Matrix alignMatrix(Anchor anchor) {
        float dy;
        float dx;
        Matrix matrix = new Matrix();
        matrix.postScale(1.0f, 1.0f);
        // The translation mixes axes per anchor: the CENTER_* cases centre x, the RIGHT_* cases push x to the
        // far edge, and the _TOP/_CENTER/_BOTTOM part picks the y offset.
        switch (anchor) {
            case LEFT_TOP:
                dx = 0.0f;
                dy = 0.0f;
                break;
            case LEFT_CENTER:
                dx = 0.0f;
                dy = (((float) ((Size2) this.second).height) - ((float) ((Size2) this.first).height)) / 2.0f;
                break;
            case LEFT_BOTTOM:
                dx = 0.0f;
                dy = (float) (((Size2) this.second).height - ((Size2) this.first).height);
                break;
            case CENTER_TOP:
                dx = (((Size2) this.second).width - ((Size2) this.first).width) / 2.0f;
                dy = 0.0f;
                break;
            case CENTER:
                dx = (((Size2) this.second).width - ((Size2) this.first).width) / 2.0f;
                dy = (((float) ((Size2) this.second).height) - ((float) ((Size2) this.first).height)) / 2.0f;
                break;
            case CENTER_BOTTOM:
                dx = (((Size2) this.second).width - ((Size2) this.first).width) / 2.0f;
                dy = (float) (((Size2) this.second).height - ((Size2) this.first).height);
                break;
            case RIGHT_TOP:
                dx = ((Size2) this.second).width - ((Size2) this.first).width;
                dy = 0.0f;
                break;
            case RIGHT_CENTER:
                dx = ((Size2) this.second).width - ((Size2) this.first).width;
                dy = (((float) ((Size2) this.second).height) - ((float) ((Size2) this.first).height)) / 2.0f;
                break;
            case RIGHT_BOTTOM:
                dx = ((Size2) this.second).width - ((Size2) this.first).width;
                dy = (float) (((Size2) this.second).height - ((Size2) this.first).height);
                break;
            default:
                dx = 0.0f;
                dy = 0.0f;
                break;
        }
        // The offsets are the source's overhang, so the source moves back by them; a source
        // smaller than the target gets a positive shift.
        matrix.postTranslate(-dx, -dy);
        return matrix;
    }

    /**
     * Walks the uids in the order getOrCreateList first saw them. It collects the factory of each
     * binding whose key class accepts keyType and whose factory is a subtype of superClass,
     * keeping each factory once, in the order first found.
     */
    public synchronized ArrayList collectAssignable(Class keyType, Class superClass) {
        ArrayList result;
        result = new ArrayList();
        Iterator it = ((ArrayList) this.first).iterator();
        while (it.hasNext()) {
            List<ClassBinding> list = (List) ((HashMap) this.second).get((String) it.next());
            if (list != null) {
                for (ClassBinding binding : list) {
                    if (binding.keyClass.isAssignableFrom(keyType) && superClass.isAssignableFrom(binding.factory)) {
                        if (!result.contains(binding.factory)) {
                            result.add(binding.factory);
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onResult(Object event) {
        ((StickerEditFragment) this.second).restoreUndoEntry((JsonListObj) this.first);
    }

    /**
     * A texture download failed: this ends the download state and shows one message, preferring no
     * connection over a server fault. The progress bar is hidden either way.
     */
    @Override
    public void onResult(ConfigHolder errorInfo) {
        ((TextEffectListFragment) this.second).downloadTextures(false);
        if (errorInfo.visible) {
            ((TextEffectListFragment) this.second).showSnackbar("No internet connection");
        } else if (errorInfo.debug) {
            ((TextEffectListFragment) this.second).showSnackbar("We are unable to connect with server. Please try again !");
        }
        ((TextEffectListFragment) this.second).hideProgressBar_();
    }

    /**
     * Records the stickerView's current size and the screen density on the page, then stores a
     * clone of the page in the editor at the fragment's selected index. After the canvas fields
     * are set, the page itself is left untouched.
     */
    public void applyEdits() {
        JsonListObj pageData = ((StickerEditFragment) this.second).pageData;
        if (pageData != null) {
            if (((StickerEditFragment) this.second).stickerView != null) {
                pageData.setCanvasWidth((float) ((StickerEditFragment) this.second).stickerView.getWidth());
                pageData.setCanvasHeight((float) ((StickerEditFragment) this.second).stickerView.getHeight());
                pageData.setCanvasDensity(StickerEditFragment.screenDensity);
            }
            JsonListObj clonedProject = StickerEditFragment.cloneProject(pageData);
            if (clonedProject != null) {
                clonedProject.setIsFree(Integer.valueOf(1));
                // An empty first means no new preview was made, so the page's own sample image is
                // kept and not flagged as original.
                if (((String) this.first).isEmpty()) {
                    if (!(clonedProject.getSampleImg() == null || clonedProject.getSampleImg().equals(""))) {
                        String imgPath = clonedProject.getSampleImg();
                        // A relative path gets resourceBaseUrl in front, so a sample of a.png
                        // becomes resourceBaseUrl + a.png. http, https and file URIs keep their
                        // value, as do pages flagged offline.
                        boolean isOffline = imgPath.startsWith("http://") || imgPath.startsWith("https://") || imgPath.startsWith("file://") || clonedProject.getIsOffline().intValue() != 0;
                        if (!isOffline) {
                            imgPath = ApiEndpoints.resourceBaseUrl + imgPath;
                        }
                        clonedProject.setSampleImg(imgPath);
                    }
                    clonedProject.setPreviewOriginall(Boolean.valueOf(false));
                } else {
                    clonedProject.setSampleImg((String) this.first);
                    clonedProject.setPreviewOriginall(Boolean.valueOf(true));
                }
                // Clears the save path, so the clone carries none over from the source page.
                clonedProject.setSaveFilePath("");
                if (((StickerEditFragment) this.second).editListener != null) {
                    ((EditorFragment) ((StickerEditFragment) this.second).editListener).updateJsonObjAt(((StickerEditFragment) this.second).selectedIndex, clonedProject);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 6:
                // Kind 6: a save finished with its path in paths[0]. This records the path, tags
                // the image and queues the page for export.
                String[] paths = (String[]) this.first;
                ((StickerEditFragment) this.second).imagePath = paths[0];
                ((StickerEditFragment) this.second).hideProgressBar_();
                // Tagging runs only while the fragment is attached, has a usable context and has a
                // non-empty path.
                if (AppUtils.isContextValid(((StickerEditFragment) this.second).context) && ((StickerEditFragment) this.second).isAdded() && ((StickerEditFragment) this.second).imagePath != null && !((StickerEditFragment) this.second).imagePath.isEmpty()) {
                    // Tag the saved image with the app name as its maker.
                    Context context = ((StickerEditFragment) this.second).context;
                    String metaDataPath = ((StickerEditFragment) this.second).imagePath;
                    try {
                        if (AppUtils.isContextValid(context) && metaDataPath != null && !metaDataPath.isEmpty()) {
                            Log.i("AppUtils", "setCustomImageMetaData: ");
                            // ExifInterface is given a file path here, so a content URI is turned
                            // into one through its _data column. If there is no row or no
                            // resolver, tagging is skipped.
                            if (metaDataPath.startsWith("content://")) {
                                ContentResolver contentResolver = context.getContentResolver();
                                if (contentResolver != null) {
                                    Cursor cursor = contentResolver.query(Uri.parse(metaDataPath), new String[]{"_data"}, null, null, null);
                                    try {
                                        if (cursor != null && cursor.moveToFirst()) {
                                            metaDataPath = cursor.getString(0);
                                        } else {
                                            metaDataPath = null;
                                        }
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                } else {
                                    metaDataPath = null;
                                }
                            }
                            if (metaDataPath != null && !metaDataPath.isEmpty()) {
                                Log.i("AppUtils", "onPostExecute:metaDataPath ".concat(metaDataPath));
                                androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(metaDataPath);
                                exif.setAttribute("Make", context.getString(R.string.app_name));
                                exif.saveAttributes();
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                // The page's sample image, or an empty string when it has none, is the thumbnail
                // passed to buildTemplateJson.
                String thumb = "";
                if (!(((StickerEditFragment) this.second).pageData == null || ((StickerEditFragment) this.second).pageData.getSampleImg() == null || ((StickerEditFragment) this.second).pageData.getSampleImg().isEmpty())) {
                    thumb = ((StickerEditFragment) this.second).pageData.getSampleImg();
                }
                if (((StickerEditFragment) this.second).backgroundData != null) {
                    ((StickerEditFragment) this.second).backgroundData.setSaveFilePath(((StickerEditFragment) this.second).imagePath);
                }
                ((StickerEditFragment) this.second).buildTemplateJson(thumb);
                if (((StickerEditFragment) this.second).editListener != null) {
                    // The page's layers join the editor's card list, which exportNextFromQueue saves.
                    ((EditorFragment) ((StickerEditFragment) this.second).editListener).cardList.add(((StickerEditFragment) this.second).pageData.copy());
                    ((EditorFragment) ((StickerEditFragment) this.second).editListener).exportNextFromQueue();
                    return;
                }
                return;
            default:
                // Other kinds: the ImageSaveCallback in first writes the image to imagePath, then
                // the editor moves on to the next sample. Nothing happens when imagePath is empty.
                if (((StickerEditFragment) this.second).imagePath != null && !((StickerEditFragment) this.second).imagePath.isEmpty()) {
                    String sampleFilePath = "";
                    if (!(((StickerEditFragment) this.second).pageData == null || ((StickerEditFragment) this.second).pageData.getSampleImg() == null || ((StickerEditFragment) this.second).pageData.getSampleImg().isEmpty())) {
                        sampleFilePath = ((StickerEditFragment) this.second).pageData.getSampleImg();
                    }
                    OutputStream os = null;
                    try {
                        // A content URI is opened through the resolver; anything else is opened as
                        // a plain file path.
                        if (((StickerEditFragment) this.second).imagePath.startsWith("content://")) {
                            os = ((StickerEditFragment) this.second).context.getContentResolver().openOutputStream(Uri.parse(((StickerEditFragment) this.second).imagePath));
                        } else {
                            os = new FileOutputStream(new File(((StickerEditFragment) this.second).imagePath));
                        }
                        ((ImageSaveCallback) this.first).writeTo(os);
                        if (((ImageSaveCallback) this.first) != null) {
                            ((ImageSaveCallback) this.first).close();
                        }
                    } catch (IOException e) {
                        // Nothing whole was written: the export stops, as in savePdfDocument.
                        e.printStackTrace();
                        ((StickerEditFragment) this.second).hideProgressBar_();
                        return;
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // The background is marked with the saved path only after a write that threw
                    // no IOException.
                    if (((StickerEditFragment) this.second).backgroundData != null) {
                        ((StickerEditFragment) this.second).backgroundData.setSaveFilePath(((StickerEditFragment) this.second).imagePath);
                    }
                    if (((StickerEditFragment) this.second).editListener != null) {
                        ((EditorFragment) ((StickerEditFragment) this.second).editListener).exportNextSample(sampleFilePath, ((StickerEditFragment) this.second).imagePath, ((StickerEditFragment) this.second).textValue);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (this.kind) {
            case 6:
                return;
            default:
                return;
        }
    }

    /**
     * Reads the distinct tags of one work spec from the Room database in first. A null id binds
     * SQL NULL, and work_spec_id=NULL matches no row, so the list comes back empty.
     */
    public ArrayList getTags(String id) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ((androidx.room.RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor cursor = ((androidx.room.RoomDatabase) this.first).query(query);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
            return tags;
        } finally {
            // Both the cursor and the pooled query are released even when reading fails.
            cursor.close();
            query.release();
        }
    }

    /**
     * Clears marks from pos up to and including the next interval entry at or after pos, removes
     * that entry and returns the end index of the cleared range; an entry exactly at pos is
     * removed first. Example: with entries at 3 and 8 and pos 5, entry 8 is removed, slots 5 to 8
     * become -1 and 9 is returned. With no later entry, the rest of the table is cleared and its
     * length is returned. The result is -1 if there is no table or pos is past its end.
     */
    public int trimFrom(int pos) {
        if (((int[]) this.first) == null || pos >= ((int[]) this.first).length) {
            return -1;
        }
        int segEnd = -1;
        if (((List) this.second) != null) {
            IntervalEntry entry = findEntry(pos);
            if (entry != null) {
                ((List) this.second).remove(entry);
            }
            int index = -1;
            int count = ((List) this.second).size();
            for (int i = 0; i < count; i++) {
                if (((IntervalEntry) ((List) this.second).get(i)).position >= pos) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                entry = (IntervalEntry) ((List) this.second).get(index);
                ((List) this.second).remove(index);
                segEnd = entry.position;
            }
        }
        if (segEnd == -1) {
            Arrays.fill((int[]) this.first, pos, ((int[]) this.first).length, -1);
            return ((int[]) this.first).length;
        }
        segEnd++;
        // Capped at the table's length so the fill cannot run past the end.
        if (((int[]) this.first).length <= segEnd) {
            segEnd = ((int[]) this.first).length;
        }
        Arrays.fill((int[]) this.first, pos, segEnd, -1);
        return segEnd;
    }

    /**
     * Opens delta empty slots at pos and shifts later marks and entry positions up by delta; marks
     * pushed past the end of the table are lost. Example: with 11 slots, pos 2 and delta 3, slots
     * 2 to 7 move to 5 to 10, slots 2 to 4 become -1, and an entry at 4 moves to 7.
     */
    public void insertGap(int pos, int delta) {
        if (((int[]) this.first) != null && pos < ((int[]) this.first).length) {
            ensureCapacity(pos + delta);
            System.arraycopy((int[]) this.first, pos, (int[]) this.first, pos + delta, (((int[]) this.first).length - pos) - delta);
            Arrays.fill((int[]) this.first, pos, pos + delta, -1);
            if (((List) this.second) == null) {
                return;
            }
            for (int i = ((List) this.second).size() - 1; i >= 0; i--) {
                IntervalEntry entry = (IntervalEntry) ((List) this.second).get(i);
                if (entry.position >= pos) {
                    entry.position += delta;
                }
            }
        }
    }

    /**
     * Deletes delta slots at pos, moving later marks down and filling the freed tail with -1.
     * Entries inside [pos, pos+delta) are dropped, and later ones move down by delta. Example:
     * with 11 slots, pos 2 and delta 3, slots 5 to 10 move to 2 to 7, and slots 8 to 10 become -1.
     */
    public void removeRange(int pos, int delta) {
        if (((int[]) this.first) != null && pos < ((int[]) this.first).length) {
            ensureCapacity(pos + delta);
            System.arraycopy((int[]) this.first, pos + delta, (int[]) this.first, pos, (((int[]) this.first).length - pos) - delta);
            Arrays.fill((int[]) this.first, ((int[]) this.first).length - delta, ((int[]) this.first).length, -1);
            if (((List) this.second) == null) {
                return;
            }
            for (int i = ((List) this.second).size() - 1; i >= 0; i--) {
                IntervalEntry entry = (IntervalEntry) ((List) this.second).get(i);
                if (entry.position >= pos) {
                    if (entry.position < pos + delta) {
                        ((List) this.second).remove(i);
                    } else {
                        entry.position -= delta;
                    }
                }
            }
        }
    }

    /**
     * Moves the scaled source so its horizontal overflow sits by the anchor: none for LEFT_*, half
     * for CENTER_* and all of it for RIGHT_*. Example: a second 50 wide at factor 3 against a
     * first 100 wide overflows by 50, so a centre anchor shifts by -25.
     */
    public void translateHorizontally(Matrix matrix, float factor, Anchor anchor) {
        switch (anchor) {
            case LEFT_TOP:
                return;
            case LEFT_CENTER:
                return;
            case LEFT_BOTTOM:
                return;
            case CENTER_TOP:
            case CENTER:
            case CENTER_BOTTOM:
                matrix.postTranslate(-(((((Size2) this.second).width * factor) - ((Size2) this.first).width) / 2.0f), 0.0f);
                return;
            case RIGHT_TOP:
            case RIGHT_CENTER:
            case RIGHT_BOTTOM:
                matrix.postTranslate(-((((Size2) this.second).width * factor) - ((Size2) this.first).width), 0.0f);
                return;
            default:
                return;
        }
    }

    /**
     * The same for height: TOP anchors keep the top edge, *_CENTER anchors halve the overflow and
     * *_BOTTOM anchors take all of it. Example: a second 50 high at factor 2 against a first 50
     * high overflows by 50, so LEFT_BOTTOM shifts by -50.
     */
    public void translateVertically(Matrix matrix, float factor, Anchor anchor) {
        switch (anchor) {
            case LEFT_TOP:
                return;
            case LEFT_CENTER:
            case CENTER:
            case RIGHT_CENTER:
                matrix.postTranslate(0.0f, -((((Size2) this.second).height * factor) - ((float) ((Size2) this.first).height)) / 2.0f);
                return;
            case LEFT_BOTTOM:
            case CENTER_BOTTOM:
            case RIGHT_BOTTOM:
                matrix.postTranslate(0.0f, -((((Size2) this.second).height * factor) - ((float) ((Size2) this.first).height)));
                return;
            case CENTER_TOP:
                return;
            case RIGHT_TOP:
                return;
            default:
                return;
        }
    }
}
