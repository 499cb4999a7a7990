/*
 * Runs one of three jobs for the eraser screen, chosen by mode. Mode 0 clears the connected region
 * of the tapped pixel from maskBitmap. Mode 1 builds overlayBitmap from the mask. Any other mode
 * saves the Bitmap passed as the first parameter and returns where it went as a String. When mode
 * 1 finishes, its onPostExecute starts a new mode 2 task with overlayBitmap. Every mode reads and
 * writes fields of one shared EraserFragment, and several UI-thread steps check isContextValid and
 * isAdded because the task can finish after the fragment has left the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BgRemoveShareImgActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

/**
 * One class serves all three jobs, and raw AsyncTask types make parameters and results plain
 * Object, so each mode casts for itself: mode 2 expects params[0] to be a Bitmap and returns a
 * String, while modes 0 and 1 return null.
 */
public final class EraserTask extends AsyncTask {
    /**
     * Only 0 and 1 are matched exactly; every other value takes the save branch in each switch.
     */
    public final int mode;
    public final EraserFragment fragment;


    public EraserTask(EraserFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground; each branch calls super first, then
        // prepares the fragment for its mode.
        switch (mode) {
            case 0: {
                super.onPreExecute();
                fragment.showProgress();

                // When needsRedraw is set and the newest stroke has type 6, that stroke is rolled
                // back before the fill runs: each point it recorded gets its pixel copied back
                // from originalBitmap into maskBitmap. The newest stroke is the last index of
                // paths, so at least one stroke must exist when needsRedraw is set.
                if (fragment.needsRedraw) {
                    int size = fragment.paths.size() - 1;
                    if (((Integer) fragment.strokeTypes.get(size)).intValue() == 6) {
                        Vector<Point> vector = (Vector<Point>) fragment.pointLists.get(size);
                        for (int i = 0; i < vector.size(); i++) {
                            Point point = vector.get(i);
                            fragment.maskBitmap.setPixel(point.x, point.y, fragment.originalBitmap.getPixel(point.x, point.y));
                        }

                        // The four lists are parallel, one entry per stroke at the same index, so
                        // all four drop the same index; removing from only some would pair later
                        // strokes with the wrong points, type or width.
                        fragment.pointLists.remove(size);
                        fragment.paths.remove(size);
                        fragment.strokeTypes.remove(size);
                        fragment.strokeWidths.remove(size);

                        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                            // Refreshes the undo and redo controls from the new counts, for
                            // example 3 strokes left and 0 redo entries.
                            fragment.activity.updateUndoRedoState(fragment.paths.size(), fragment.redoPaths.size());
                        }
                    }
                }
                break;
            }
            case 1: {
                super.onPreExecute();
                // Mode 1 marks the save as requested and rebuilds the options menu but shows no
                // progress; the mode 2 task it starts does that.
                EraserFragment.isSaveRequested = true;
                if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                    fragment.activity.supportInvalidateOptionsMenu();
                }
                break;
            }
            default: {
                super.onPreExecute();
                fragment.showProgress();
                // A save that began in mode 1 has already set isSaveRequested and refreshed the
                // menu, so this check skips repeating that work; a mode 2 task started on its own
                // sets the flag here.
                if (!EraserFragment.isSaveRequested) {
                    EraserFragment.isSaveRequested = true;
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        fragment.activity.supportInvalidateOptionsMenu();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Runs on a worker thread; modes 0 and 1 leave their output in fragment fields, and only
        // mode 2's String result reaches onPostExecute.
        switch (mode) {
            case 0: {
                // Scanline flood fill: clear all connected pixels matching the tapped pixel
                Point point = new Point(fragment.pixelX, fragment.pixelY);
                int pixel = fragment.maskBitmap.getPixel(fragment.pixelX, fragment.pixelY);
                Bitmap bitmap = fragment.maskBitmap;
                // A fully transparent tapped pixel means there is nothing to clear, so isPixelValid
                // stays false and onPostExecute commits no stroke.
                if (pixel == 0) {
                    fragment.isPixelValid = false;
                } else {
                    try {
                        // The queue holds seed points. A seed can be queued more than once; when
                        // it is polled, the match test skips it if its pixel no longer matches the
                        // tapped color, for instance after an earlier scan cleared it.
                        LinkedList linkedList = new LinkedList();
                        linkedList.add(point);
                        while (linkedList.size() > 0) {
                            Point current = (Point) linkedList.poll();
                            if (fragment.colorsMatch(bitmap.getPixel(current.x, current.y), pixel)) {
                                Point right = new Point(current.x + 1, current.y);
                                // Scans left from the seed itself, setting each matching pixel to
                                // 0 and queueing the matching pixel above and below it, so each
                                // cleared row seeds its neighbours. Example: tapped at x=5 in a
                                // row whose matching run spans x=2..8, this loop clears 5, 4, 3
                                // and 2 and stops at x=1; the loop below then clears 6, 7 and 8
                                // and stops at x=9.
                                while (true) {
                                    if (current.x <= 0 || !fragment.colorsMatch(bitmap.getPixel(current.x, current.y), pixel)) {
                                        break;
                                    }
                                    bitmap.setPixel(current.x, current.y, 0);
                                    // currentPoints collects each cleared pixel; onPostExecute
                                    // calls commitStroke once the fill is done.
                                    fragment.currentPoints.add(new Point(current.x, current.y));
                                    if (current.y > 0 && fragment.colorsMatch(bitmap.getPixel(current.x, current.y - 1), pixel)) {
                                        linkedList.add(new Point(current.x, current.y - 1));
                                    }
                                    if (current.y < bitmap.getHeight() - 1 && fragment.colorsMatch(bitmap.getPixel(current.x, current.y + 1), pixel)) {
                                        linkedList.add(new Point(current.x, current.y + 1));
                                    }
                                    current.x--;
                                }
                                // right was created at seed.x + 1 before the left scan moved
                                // current.x, so the seed pixel is not visited twice.
                                while (right.x < bitmap.getWidth() - 1 && fragment.colorsMatch(bitmap.getPixel(right.x, right.y), pixel)) {
                                    bitmap.setPixel(right.x, right.y, 0);
                                    fragment.currentPoints.add(new Point(right.x, right.y));
                                    if (right.y > 0 && fragment.colorsMatch(bitmap.getPixel(right.x, right.y - 1), pixel)) {
                                        linkedList.add(new Point(right.x, right.y - 1));
                                    }
                                    if (right.y < bitmap.getHeight() - 1 && fragment.colorsMatch(bitmap.getPixel(right.x, right.y + 1), pixel)) {
                                        linkedList.add(new Point(right.x, right.y + 1));
                                    }
                                    right.x++;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure during the fill is only printed; pixels cleared before it
                        // stay cleared and stay in currentPoints.
                        th.printStackTrace();
                    }
                }
                return null;
            }
            case 1: {
                // With no mask, nothing is built and overlayBitmap keeps its earlier value.
                if (fragment.maskBitmap != null) {
                    try {
                        if (fragment.toolMode == 2) {
                            // For tool mode 2 the strokes are redrawn and a snapshot of maskBitmap
                            // is taken; the CLEAR fill then wipes drawCanvas, so afterwards it
                            // holds only that snapshot.
                            fragment.redrawAll(true);
                            Bitmap copy = fragment.maskBitmap.copy(fragment.maskBitmap.getConfig(), false);
                            fragment.drawCanvas.drawBitmap(fragment.originalBitmap, 0.0f, 0.0f, null);
                            fragment.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            fragment.drawCanvas.drawBitmap(copy, 0.0f, 0.0f, null);

                        }
                        // When the working image is a scaled copy, the mask is stretched to
                        // sourceBitmap's size so the full-resolution image is cut rather than the
                        // small one.
                        if (fragment.imageScaled) {
                            try {
                                //map mask onto full size bitmap
                                Bitmap cutMask = Bitmap.createBitmap(fragment.sourceBitmap.getWidth(), fragment.sourceBitmap.getHeight(), fragment.sourceBitmap.getConfig());
                                Canvas canvas = new Canvas(cutMask);
                                Paint paint = new Paint();
                                paint.setColor(Color.argb(255, 255, 255, 255));
                                Rect rect = new Rect(0, 0, fragment.maskBitmap.getWidth(), fragment.maskBitmap.getHeight());
                                Rect bounds = new Rect(0, 0, fragment.sourceBitmap.getWidth(), fragment.sourceBitmap.getHeight());

                                // cutMask starts opaque white. Drawing the stretched mask with
                                // DST_OUT leaves alpha 255 minus the mask's alpha, so mask alpha
                                // 255 gives 0 and mask alpha 0 gives 255.
                                canvas.drawRect(bounds, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                canvas.drawBitmap(fragment.maskBitmap, rect, bounds, paint);

                                // Cut the full size source image with the inverted mask
                                fragment.overlayBitmap = null;
                                fragment.overlayBitmap = Bitmap.createBitmap(fragment.sourceBitmap.getWidth(), fragment.sourceBitmap.getHeight(), fragment.sourceBitmap.getConfig());
                                Canvas overlayCanvas = new Canvas(fragment.overlayBitmap);
                                overlayCanvas.drawBitmap(fragment.sourceBitmap, 0, 0, null);
                                Paint cutPaint = new Paint();
                                cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                // DST_OUT with cutMask scales each source pixel by the mask's
                                // alpha: an opaque mask pixel keeps the source, an erased one
                                // removes it, and mask alpha 128 keeps the source at about half
                                // opacity.
                                overlayCanvas.drawBitmap(cutMask, 0, 0, cutPaint);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        } else {
                            // Not scaled: the mask bitmap is already the result
                            fragment.overlayBitmap = null;
                            // A new mutable bitmap, so later strokes on maskBitmap do not alter
                            // the overlay.
                            fragment.overlayBitmap = fragment.maskBitmap.copy(fragment.maskBitmap.getConfig(), true);
                        }
                    } catch (Throwable th) {
                        // Errors from either path are printed and the task still returns null, so
                        // mode 1's onPostExecute goes on to save whatever overlayBitmap holds,
                        // possibly null.
                        th.printStackTrace();
                    }
                }

                return null;
            }
            default: {
                // The pattern is day, month, year, an underscore, then 24-hour hours, minutes and
                // seconds. helpVideoUrl gets the saved-image prefix plus this timestamp only when
                // it is null or empty; an existing value is kept.
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                if (fragment.helpVideoUrl == null || fragment.helpVideoUrl.length() == 0) {
                    fragment.helpVideoUrl = BusinessCardApplication.PREFIX_SAVED_IMG + "" + timeStamp;
                }

                String fileUri;
                // The AI remover's input (isCropped) stays a file: the remover reads only file paths.
                if (!fragment.isCropped && fragment.comeFrom != null && fragment.comeFrom.equals(HomeToolsFragment.class.getSimpleName())) {
                    // The tools flow saves a PNG into the shared media store under the Tools
                    // subfolder, named with the same timestamp.
                    String mediaDirectoryPath = BusinessCardApplication.ROOT_FOLDER + "Tools";
                    String outputFileNameWithoutExtension = BusinessCardApplication.PREFIX_SAVED_IMG + timeStamp;
                    fileUri = AppFileUtils.saveBitmapToMediaStore(
                            fragment.activity,
                            (Bitmap) params[0],
                            mediaDirectoryPath,
                            outputFileNameWithoutExtension,
                            Bitmap.CompressFormat.PNG,
                            EraserFragment.class.getSimpleName()
                    );
                } else {
                    // Every other flow writes a PNG under ROOT_FOLDER named by the current epoch
                    // milliseconds, and ensureFileScheme turns the returned path into a
                    // file-scheme string; the cropped branch of onPostExecute strips that prefix
                    // again.
                    String dirName = BusinessCardApplication.ROOT_FOLDER;
                    String fileName = Long.valueOf(System.currentTimeMillis()).toString();
                    fileUri = AppFileUtils.ensureFileScheme(
                            AppFileUtils.saveBitmapAsPng(
                                    fragment.activity,
                                    (Bitmap) params[0],
                                    dirName,
                                    fileName,
                                    Bitmap.CompressFormat.PNG
                            )
                    );
                }
                // A null or empty string here is treated as a failed save by onPostExecute.
                return fileUri;
            }
        }
    }

    @Override
    public final void onPostExecute(Object p) {
        switch (mode) {
            case 0: {
                super.onPostExecute((Void) p);
                // A completed fill becomes an undoable stroke and wipes redo history, so undo is
                // drawn at full alpha and redo dimmed to 0.5.
                if (fragment.isPixelValid) {
                    fragment.commitStroke();
                    fragment.clearRedo();
                    if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                        fragment.activity.setUndoAlpha(1.0f);
                        fragment.activity.setRedoAlpha(0.5f);
                    }
                }
                // Progress is dismissed on both outcomes, balancing showProgress in onPreExecute.
                fragment.dismissProgress();
                break;
            }
            case 1: {
                super.onPostExecute((Void) p);
                // A fresh task is needed because an AsyncTask instance can execute only once; the
                // overlayBitmap built in doInBackground becomes its params[0].
                new EraserTask(fragment, 2).execute(new Bitmap[]{fragment.overlayBitmap});
                break;
            }
            default: {
                // Relies on mode 2's String result.
                String resultUri = (String) p;
                super.onPostExecute(resultUri);
                fragment.dismissProgress();
                // isPaused is set true and then tested straight away, so the branches below depend
                // only on isResumed. pendingUri keeps the result for when the screen is not
                // active.
                new Handler().postDelayed(new DispatchRunnable(fragment, 24), 500);
                fragment.isPaused = true;
                fragment.pendingUri = resultUri;
                // Bg-remover callers get the URI back through the launcher singleton, cropped
                // images go to the remover library, and all other callers either open the share
                // screen or receive the URI as the activity result.
                if (EraserFragment.isFromBgRemover && BgRemoverLauncher.getInstance() != null) {
                    if (fragment.isResumed && fragment.isPaused) {
                        fragment.isPaused = false;
                        if (resultUri != null && !resultUri.isEmpty()) {

                            // The launcher receives a file-scheme URI, and the editor activity
                            // closes once it has handed the result over.
                            BgRemoverLauncher.getInstance().resultFromEraser(AppFileUtils.ensureFileScheme(resultUri));
                            fragment.activity.finish();
                        } else if (fragment.isAdded()) {
                            fragment.showBackgroundImage(fragment.getString(R.string.err_save_img));
                        }
                    }
                } else if (fragment.isCropped) {
                    // Resetting isCropped first means the next save takes a non-cropped branch
                    // unless the flag is set again.
                    fragment.isCropped = false;
                    if (resultUri != null && !resultUri.isEmpty()) {
                        // The remover is given a bare path, so a value beginning with the file
                        // scheme prefix loses that prefix.
                        if (resultUri.startsWith("file://")) {
                            resultUri = resultUri.replace("file://", "");
                        }

                        BgRemoverLauncher instance = BgRemoverLauncher.getInstance();
                        // The singleton is set up before openLibrary: isShown follows the ad-free
                        // purchase state, the fragment is stored as prefs, the path as subtitle,
                        // storage is internal, and mode comes from an app-id string resource
                        // parsed as an int, which throws NumberFormatException if that resource is
                        // not numeric.
                        instance.isShown = SessionManager.getInstance().isPurchasedAdFree();
                        instance.isLoaded = false;
                        instance.prefs = fragment;
                        instance.subtitle = resultUri;
                        instance.isDismissed = false;
                        instance.storageType = StorageLocation.INTERNAL;
                        int appId = Integer.parseInt(fragment.getString(R.string.bg_remover_app_id));
                        instance.mode = appId;
                        BgRemoverLauncher.openLibrary(null, fragment);

                    }
                } else {
                    if (fragment.isResumed && fragment.isPaused) {
                        fragment.isPaused = false;
                        if (resultUri != null && resultUri.length() > 0) {
                            if (fragment.comeFrom != null && fragment.comeFrom.equals(HomeToolsFragment.class.getSimpleName())) {
                                // The tools flow opens the share screen with the URI, the caller's
                                // name and the current orientation, and leaves this activity open.
                                Intent shareIntent = new Intent(fragment.activity, BgRemoveShareImgActivity.class);
                                // The tools flow reads fragment.pendingUri, which was assigned resultUri
                                // just above, so it holds the same value.
                                shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", fragment.pendingUri);
                                shareIntent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                                shareIntent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                                fragment.startActivity(shareIntent);
                            } else {
                                // Other callers receive the URI in a result bundle under the same
                                // key, then this activity finishes.
                                Intent resultIntent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", resultUri);
                                resultIntent.putExtras(bundle);
                                fragment.activity.setResult(Activity.RESULT_OK, resultIntent);
                                fragment.activity.finish();
                            }

                        } else {
                            // A null or empty result shows the save error instead.
                            fragment.showBackgroundImage(fragment.getString(R.string.err_save_img));
                        }
                    }
                }
                break;
            }
        }


    }

    @Override
    public void onCancelled(Object r) {
        // Only forwards to the superclass; mode 0's cast to Void holds because its result is null.
        switch (mode) {
            case 0: {
                Void p = (Void) r;
                super.onCancelled(p);
                break;
            }
            default: {
                super.onCancelled(r);
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Forwards to the superclass unchanged; for mode 0 the values must be an Integer array or
        // the cast throws.
        switch (mode) {
            case 0: {
                super.onProgressUpdate((Integer[]) values);
                break;
            }
            default: {
                super.onProgressUpdate(values);
                break;
            }
        }
    }
}
