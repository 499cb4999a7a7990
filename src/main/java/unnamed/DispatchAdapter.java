/*
 * Bundles many small callback implementations into one class whose instances differ only by the
 * mode given to the constructor. Methods shared by several interfaces switch on mode, and the rest
 * act the same in every instance. In mode 13, openStream, getStreamClass and close work on
 * ParcelFileDescriptor; in every other mode they work on FileInputStream, so an object must be
 * closed by an instance of the mode that opened it. BorderView callbacks run down, then move, then
 * up: mode 21 rotates the image and other modes resize it. Glide hooks write or copy GIF bytes,
 * and a static helper deletes text around the cursor while keeping emoji whole.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import androidx.emoji2.text.EmojiSpan;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.view.BorderView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchAdapter
        implements PermissionRequestErrorListener, SessionCallbacks, RequestTreeNode, PoolFactory, PoolResetter, FileOpener, StickerTouchListener, ViewModelFactory, BorderTouchListener, ItemConverter, Action, ResultCallback2, RequestManagerFactory, Mapper, ResourceEncoder, OptionsFactory {
    // Selects which of the shared implementations this instance performs.
    public final int mode;

    public DispatchAdapter(int i) {
        this.mode = i;
    }

    private final void reportDexterError(DexterError dexterError) {
    }

    /**
     * Returns true only when it deleted something. With a collapsed cursor it measures
     * beforeLength and afterLength units on each side, in code points or in chars. It deletes only
     * if that range touches an EmojiSpan, and then widens the range to cover every such span
     * whole. With no span in range nothing is removed and false comes back.
     */
    public static boolean deleteSurroundingSpans(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        // Null inputs or a negative length return false without touching the text.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // A real selection (start != end) or a missing cursor (-1) is left alone.
            if (start != -1 && end != -1 && start == end) {
                int deleteEnd;
                if (inCodePoints) {
                    // Walk backwards by code points; a surrogate pair counts as one.
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // Breaking out of this block keeps start as found; falling out of the if, or
                    // breaking to invalidStart, ends at start = -1.
                    findStart: {
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            // Example: "ab" followed by one emoji stored as chars 2 and 3, cursor
                            // at 4, beforeLength 1. Index 3 is a low surrogate, so the walk waits;
                            // index 2 is its high half, so remaining drops to 0 and start ends at
                            // 2, covering the whole emoji.
                            invalidStart: while (true) {
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Running past index 0 clamps start to 0, unless a low
                                    // surrogate is still waiting for its high half, which makes
                                    // the range invalid.
                                    if (--start < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        start = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(start);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    // A high surrogate met without its low half after it is
                                    // unpaired.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        start = -1;
                    }
                    // Walk forwards by code points; a surrogate pair counts as one.
                    int remainingAfter = Math.max(afterLength, 0);
                    deleteEnd = editable.length();
                    findEnd: {
                        if (end >= 0 && deleteEnd >= end && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // deleteEnd becomes the index just past the last counted
                                        // code point.
                                        deleteEnd = end;
                                        break findEnd;
                                    }
                                    // Reaching the text end leaves deleteEnd at the full length,
                                    // unless a high surrogate is still waiting for its low half.
                                    if (end >= deleteEnd) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(end);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    // A low surrogate with no high half before it is unpaired.
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    // The high half is stepped over but not counted; the count
                                    // drops when its low half follows.
                                    end++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        deleteEnd = -1;
                    }
                    // An unpaired surrogate on either side abandons the delete and returns false.
                    if (start == -1 || deleteEnd == -1) {
                        return deleted;
                    }
                } else {
                    // Counting chars may split a pair. For example, cursor 4 with beforeLength 1
                    // gives start 3, inside the emoji; the span widening below restores the whole
                    // emoji when it carries a span.
                    start = Math.max(start - beforeLength, 0);
                    deleteEnd = Math.min(end + afterLength, editable.length());
                }
                // Every span overlapping the range pulls start and deleteEnd out to that span's
                // own bounds, so a spanned emoji is never cut in half.
                EmojiSpan[] spans = editable.getSpans(start, deleteEnd, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        deleteEnd = Math.max(spanEnd, deleteEnd);
                    }
                    // Clamped again so the delete stays within the text.
                    int from = Math.max(start, 0);
                    int to = Math.min(deleteEnd, editable.length());
                    // The batch edit groups the deletion into one update for the input connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(from, to);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Casts to the type that openStream returns in the same mode, so an object of the other type
     * throws ClassCastException.
     */
    public void close(Object data) throws IOException {
        switch (this.mode) {
            case 13:
                ((ParcelFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override
    public void accept(Object error) {
        // Wraps the incoming throwable in UnhandledError before reporting it; an object that is
        // not a Throwable fails the cast.
        AppUtils.reportError(new UnhandledError((Throwable) error));
    }

    @Override
    public void onError(DexterError dexterError) {
        int mode = this.mode;
    }

    @Override
    public void onRefreshToken(String token) {
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        // Every finger lift flips the sticker with argument 1.
        stickerView.flipSticker(1);
    }

    @Override
    public void onActionDown(BorderView borderView, MotionEvent motionEvent) {
        // Both modes mark the icon as being dragged. Only the default, resizing mode records the
        // image's current width and height, which onActionMove then scales from.
        switch (this.mode) {
            case 21:
                borderView.isDraggingIcon = true;
                return;
            default:
                borderView.isDraggingIcon = true;
                CustomImageView customImageView = borderView.customImageView;
                if (customImageView != null) {
                    borderView.initialWidth = customImageView.getWidth();
                    borderView.initialHeight = borderView.customImageView.getHeight();
                    motionEvent.getX();
                    motionEvent.getY();
                    return;
                }
                return;
        }
    }

    @Override
    public void onActionMove(BorderView borderView, MotionEvent motionEvent) {
        switch (this.mode) {
            case 21:
                if (borderView.customImageView != null) {
                    PointF pointF = borderView.centerPoint;
                    // Angle from the centre point to the finger. The matrix restarts from
                    // initialMatrix and rotates by the difference from initialRotation, so each
                    // move gives the rotation since the gesture began rather than adding to the
                    // previous one.
                    float b = BorderView.getAngleBetween(pointF.x, pointF.y, motionEvent.getX(), motionEvent.getY());
                    borderView.transformMatrix.set(borderView.initialMatrix);
                    borderView.transformMatrix.postRotate(b - borderView.initialRotation, borderView.centerPoint.x, borderView.centerPoint.y);
                    borderView.snapToAngle(borderView.customImageView.getMatrixAngle(borderView.transformMatrix), borderView.customImageView.getMatrixAngle(borderView.transformMatrix));
                    borderView.customImageView.getMatrixAngle(borderView.transformMatrix);
                    CustomImageView customImageView = borderView.customImageView;
                    customImageView.setRotation(customImageView.getMatrixAngle(borderView.transformMatrix));
                    return;
                }
                return;
            default:
                if (borderView.customImageView == null) {
                    return;
                }
                PointF pointF = borderView.centerPoint;
                // The scale is the finger's distance from the centre divided by initialSpacing.
                // With spacing 100 and distance 150 the factor is 1.5, so an image that started
                // 200 wide becomes 300.
                float b = BorderView.distance(pointF.x, pointF.y, motionEvent.getX(), motionEvent.getY());
                borderView.transformMatrix.set(borderView.initialMatrix);
                Matrix matrix = borderView.transformMatrix;
                float scale = b / borderView.initialSpacing;
                matrix.postScale(scale, scale, borderView.centerPoint.x, borderView.centerPoint.y);
                b /= borderView.initialSpacing;
                float width = (float) borderView.customImageView.getWidth();
                float height = (float) borderView.customImageView.getHeight();
                // The new size is truncated to int to match the layout params set below.
                float scaledWidth = (float) ((int) (borderView.initialWidth * b));
                float scaledHeight = (float) ((int) (borderView.initialHeight * b));
                // Shifting by half the growth keeps the centre still: growing from 200 to 300
                // moves x left by 50.
                borderView.customImageView.setX(borderView.customImageView.getX() - ((scaledWidth - width) / 2.0f));
                borderView.customImageView.setY(borderView.customImageView.getY() - ((scaledHeight - height) / 2.0f));
                borderView.customImageView.getLayoutParams().width = (int) (borderView.initialWidth * b);
                borderView.customImageView.getLayoutParams().height = (int) (borderView.initialHeight * b);
                borderView.customImageView.requestLayout();
                return;
        }
    }

    @Override
    public void onActionUp(BorderView borderView, MotionEvent motionEvent) {
        // Both modes end the drag and notify the operation listener; mode 21 also takes the
        // rotated image's size as the new initialWidth and initialHeight. Without an image or
        // listener, only the flag is cleared.
        switch (this.mode) {
            case 21:
                borderView.isDraggingIcon = false;
                CustomImageView customImageView = borderView.customImageView;
                if (!(customImageView == null || customImageView.getOnStickerOperationListener() == null)) {
                    borderView.initialWidth = borderView.customImageView.getWidth();
                    borderView.initialHeight = borderView.customImageView.getHeight();
                    borderView.customImageView.getOnStickerOperationListener().add();
                    borderView.invalidate();
                    return;
                }
                return;
            default:
                borderView.isDraggingIcon = false;
                CustomImageView customImageView2 = borderView.customImageView;
                if (!(customImageView2 == null || customImageView2.getOnStickerOperationListener() == null)) {
                    borderView.customImageView.getOnStickerOperationListener().add();
                    borderView.invalidate();
                    return;
                }
                return;
        }
    }

    private final void handleDexterError(DexterError dexterError) {
    }

    private final void discardValue(Object value) {
    }

    @Override
    public void throwFatalException(int i, String str, String str2) {
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper convert(DiskEditor diskEditor) {
        boolean useNoBackupDirectory = diskEditor.useNoBackupDirectory;
        String name = (String) diskEditor.name;
        Context context = (Context) diskEditor.context;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = (androidx.sqlite.db.SupportSQLiteOpenHelper.Callback) diskEditor.callback;
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(useNoBackupDirectory).build());
    }

    @Override
    public StyleKey build() {
        return new StyleKey();
    }

    @Override
    public LockHolder createFrameManager(com.bumptech.glide.Glide glide, RequestLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
        return new LockHolder(glide, lifecycle, treeNode, context);
    }

    @Override
    public Model createFragmentFactory(Class cls) {
        // Ignores cls; each call returns a new LinkedMapHolder.
        return new LinkedMapHolder();
    }

    @Override
    public void launchHowToUseScreen(int i) {
    }

    /**
     * Reports the type that openStream creates in the same mode.
     */
    public Class getStreamClass() {
        switch (this.mode) {
            case 13:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    public Object openStream(File file) throws FileNotFoundException {
        switch (this.mode) {
            case 13:
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the descriptor opens the
                // file for reading only.
                return ParcelFileDescriptor.open(file, 268435456);
            default:
                return new FileInputStream(file);
        }
    }

    @Override
    public void launchPurchaseFlow(BaseActivity baseActivity, String str, String str2) {
    }

    @Override
    public Object createList() {
        // A new, empty ArrayList on every call.
        return new ArrayList<>();
    }

    @Override
    public boolean writeGifData(Object resource, File file, Options options) {
        GifDrawable drawable = (GifDrawable) ((Resource) resource).get();
        boolean encoded;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Turns the GIF's buffer into a byte array without moving the drawable's own buffer.
        ByteBuffer asReadOnlyBuffer = ((GifDrawable) resource.get()).getBuffer();
        FontTableReader safeArray;
        // A read-only buffer or one without a backing array cannot hand out array(), so it takes
        // the copy path.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] data = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            int limit = asReadOnlyBuffer.limit();
            safeArray = new FontTableReader();
            safeArray.data = data;
            safeArray.position = arrayOffset;
            safeArray.fileSize = limit;
        } else {
            safeArray = null;
        }
        // Reuse the backing array only when it covers the whole buffer.
        byte[] bytes = (safeArray == null || safeArray.position != 0 || safeArray.fileSize != safeArray.data.length) ? null : asReadOnlyBuffer.array();
        // Example: a 1000-byte array with offset 0 and limit 1000 is reused as is; a limit of 800
        // or a non-zero offset instead copies limit bytes starting at the buffer's index 0.
        if (bytes == null) {
            // The read-only duplicate has its own position, so rewinding it to 0 leaves the
            // drawable's buffer where it was.
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer2.limit()];
            asReadOnlyBuffer2.position(0);
            asReadOnlyBuffer2.get(bytes);
        }
        return new DrawableResource(bytes);
    }

    public void clearList(Object list) {
        // Mode 10 leaves the list untouched; every other mode clears it.
        switch (this.mode) {
            case 10:
                return;
            default:
                ((List) list).clear();
        }
    }

    @Override
    public DataSourceKind getEncodeStrategy(Options options) {
        // Whatever the options, the encode strategy is SOURCE.
        return DataSourceKind.SOURCE;
    }

    @Override
    public String toString() {
        // Only mode 24 has a name of its own.
        switch (this.mode) {
            case 24:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
