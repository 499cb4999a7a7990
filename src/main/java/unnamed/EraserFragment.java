/*
 * Lets the user erase, restore or lasso-cut parts of an image by touch and keeps an undoable
 * stroke history. An image is loaded through ImageLoader2, and processImage scales it into
 * originalBitmap, makes a mutable copy in editedBitmap and seeds maskBitmap, which imageView shows
 * and drawCanvas draws into. onTouch maps screen points to bitmap pixels (minus offset and view
 * translation, divided by zoom), builds currentPath and paints it live; on lift commitStroke
 * appends the stroke to parallel history lists. redrawAll rebuilds maskBitmap from editedBitmap by
 * replaying that history. Tool mode 4 instead picks a tapped pixel and hands it to EraserTask.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.eraser.EraserActivity;
import com.ui.eraser.view.BrushView;
import com.ui.eraser.view.TouchImageView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Vector;

public class EraserFragment extends Fragment implements View.OnTouchListener, EraserEventListener, ToolbarCallbacks, ActivityCallback, PlayStoreCallbacks {

    public static boolean isSaveRequested = false;
    public EraserActivity activity;

    public ProgressDialog progressDialog;
    public ImageLoader2 imageLoader;

    public TouchImageView imageView;
    public BrushView brushView;
    public RelativeLayout containerView;

    /**
     * originalBitmap holds the scaled image untouched and is the shader source for restore
     * strokes; editedBitmap is the base that history replays onto and that absorbs strokes dropped
     * from a full history; maskBitmap is what imageView shows. processImage gives all three the
     * same size, which restore shaders and setPixel calls rely on.
     */
    public Bitmap originalBitmap = null;
    public Bitmap editedBitmap = null;
    public Canvas drawCanvas = null;
    public Bitmap maskBitmap = null;

    /**
     * strokeWidths, strokeTypes, paths and pointLists are parallel: index i in each describes the
     * same committed stroke, so every add or remove must touch all of them together.
     */
    public Vector strokeWidths;

    public Vector currentPoints;

    public Vector strokeTypes;

    public ArrayList paths, redoPaths;

    /**
     * pointLists holds one Vector of bitmap points per stroke, replayed as transparent pixels for
     * type 6 strokes; the redo lists are only cleared in this class.
     */
    public ArrayList pointLists, redoPointLists;

    public Vector redoStrokeTypes;

    public Vector redoStrokeWidths;

    /**
     * Stroke under construction, in bitmap pixel coordinates; commitStroke hands it to the history
     * and starts a fresh Path.
     */
    public Path currentPath;

    /**
     * Set to 1 by ACTION_DOWN and back to 0 on lift or when a gesture goes to zooming; moves and
     * lifts are ignored unless it is 1.
     */
    public int touchState;

    /**
     * Tool modes used here: 1 erase, 2 restore, 3 and 4 magic erase (4 acts on a tap), 7 lasso
     * that keeps only what lies inside the drawn loop.
     */
    public int toolMode;

    /**
     * Brush width in bitmap pixels, fixed at touch down as brushSize divided by zoom; e.g.
     * brushSize 90 at zoom 2 gives 45, so the stroke matches the on-screen cursor.
     */
    public int strokeWidth;

    /**
     * Set false when mode 4 picks a new pixel and true when only the threshold changed, just
     * before pickPixelColor runs.
     */
    public boolean needsRedraw;

    /**
     * pixelX and pixelY are the bitmap pixel last tapped in mode 4. moveCount counts moves of the
     * current stroke up to maxMoveCount (20); reaching it sets moveLimitReached.
     */
    public int pixelX, pixelY, maxMoveCount, moveCount;

    /**
     * Saved slider value plus 20, so the default 70 gives a 90 pixel brush whose cursor radius is
     * 45.
     */
    public float brushSize = SessionManager.getSession().preferences.getFloat("eraser_last_size", 70.0F) + 20.0F;

    /**
     * touchLocked forces every touch to zoom; moveLimitReached stops a second finger from
     * switching to zoom mid-stroke; strokeInsideImage records whether any point of the stroke
     * landed inside the bitmap, and strokes that never do are not committed.
     */
    public boolean touchLocked, moveLimitReached, strokeInsideImage = false;

    public static boolean isFromBgRemover = false;
    public Point screenSize = null;
    public float touchX, touchY;
    public String helpVideoUrl, bgImageUrl, comeFrom = "";
    public static boolean isRefineMode = false;
    public Bitmap sourceBitmap = null;
    public Bitmap overlayBitmap;
    /**
     * screenWidth and imageAreaHeight bound the size createScaledBitmap fits the image into.
     */
    public int screenWidth = 0;
    public int imageAreaHeight = 0;
    public boolean imageScaled = false;

    /**
     * Vertical distance in screen pixels subtracted from the touch y, so the brush acts above the
     * finger instead of under it.
     */
    public int offset = SessionManager.getSession().preferences.getInt("eraser_last_offset", EraserDefaults.defaultOffset);

    public ProgressBar progressBar;
    public ImageView backgroundImageView;

    /**
     * True only while a mode 4 tap has landed on a non-transparent pixel inside the bitmap;
     * setBrushValue reruns the pick only then.
     */
    public boolean isPixelValid;
    private static final String TAG = "kO";
    public boolean isPaused = false, isLoading = false, isResumed = true;
    public String pendingUri = "";
    public boolean isCropped = false;
    /**
     * Per-channel tolerance for colorsMatch, restored from the session so the last threshold is
     * reused.
     */
    public int autoThreshold = SessionManager.getSession().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.defaultAutoThreshold);

    public EraserFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eraser, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerView = (RelativeLayout) view.findViewById(R.id.container_view);
        brushView = (BrushView) view.findViewById(R.id.imgBrush);
        imageView = (TouchImageView) view.findViewById(R.id.imgTouchView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        backgroundImageView = (ImageView) view.findViewById(R.id.bgImageView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The full display width is the width limit for landscape images in createScaledBitmap.
        screenWidth = displayMetrics.widthPixels;
        currentPath = new Path();
        currentPoints = new Vector();
        touchLocked = false;
        // After 20 single-finger moves a stroke can no longer be turned into a pinch zoom.
        maxMoveCount = 20;
        paths = new ArrayList();
        strokeTypes = new Vector();
        strokeWidths = new Vector();
        touchState = 0;
        toolMode = 1;
        // Read again here so a recreated view picks up any size or offset saved since this
        // instance was built.
        brushSize = SessionManager.getSession().preferences.getFloat("eraser_last_size", 70.0F) + 20.0F;
        offset = SessionManager.getSession().preferences.getInt("eraser_last_offset", EraserDefaults.defaultOffset);

        touchX = 0;
        touchY = 0;
        pointLists = new ArrayList();
        redoPointLists = new ArrayList();
        redoPaths = new ArrayList();
        redoStrokeTypes = new Vector();
        redoStrokeWidths = new Vector();

        Display display = activity.getWindowManager().getDefaultDisplay();
        screenSize = new Point();

        float density = getResources().getDisplayMetrics().density;

        // Stays 0 when the theme has no action bar size attribute, which only makes the image area
        // taller.
        int actionBarHeight = 0;

        display.getSize(screenSize);

        TypedValue actionBarHeightReference = new TypedValue();
        if (this.activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarHeightReference, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(actionBarHeightReference.data, getResources().getDisplayMetrics());
        }
        // Height left for the image: screen height minus both footers and the action bar, e.g.
        // 2000 - 150 - 100 - 140 = 1610 pixels.
        imageAreaHeight = (screenSize.y - activity.getResources().getDimensionPixelSize(R.dimen.main_footer_height) - activity.getResources().getDimensionPixelSize(R.dimen.sbmain_footer_height) - actionBarHeight);
        isLoading = false;
        // Starts loading the path read into helpVideoUrl in onCreate and shows the progress
        // dialog; the load callbacks receive this fragment.
        loadImage(helpVideoUrl);
        // The refine-edges help sheet shows only on the first visit from the background remover;
        // the flag is cleared and committed before the sheet is built, so it will not appear again
        // even if building it fails.
        if (isFromBgRemover && BgRemoverLauncher.getInstance() != null
                && SessionManager.getSession().preferences.getBoolean("is_refine_edges_first_time", true)) {
            SessionManager session = SessionManager.getSession();
            session.editor.putBoolean("is_refine_edges_first_time", false);
            session.editor.commit();
            final BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
            launcher.label = "https://media.example/static/refine_edges_help.mp4";
            Log.i(TAG, "eraserHelpBottomSheet");
            try {
                if (getActivity() != null) {
                    // The sheet, its root view and the video label live on the shared launcher
                    // instance, so the listeners below reach them through it.
                    launcher.exitSheet = new BottomSheetDialog(getActivity(), BgRemoverStyles.ObBgRemoverAppBottomSheetDialogTheme);
                    launcher.rootView = getLayoutInflater().inflate(BgRemoverLayouts.ob_bg_remover_bottom_sheet_eraser_help, null);
                    launcher.exitSheet.setContentView(launcher.rootView);

                    if (launcher.exitSheet != null) {
                        // The listener consumes every key by returning true; back dismisses the
                        // sheet and all other keys are swallowed.
                        launcher.exitSheet.setOnKeyListener(
                                new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface arg0, int keyCode,
                                                         KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            launcher.exitSheet.dismiss();
                                        }
                                        return true;
                                    }
                                });
                    }
                } else {
                    Log.i(TAG, "you must call from() first");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (launcher.rootView != null && launcher.exitSheet != null) {
                final RelativeLayout closeSheet = (RelativeLayout) launcher.rootView.findViewById(BgRemoverIds.btnCloseEraserHelpSheet);
                final LinearLayout btnTryAgain = (LinearLayout) launcher.rootView.findViewById(BgRemoverIds.btnReTry);
                final ProgressBar sheetLoading = (ProgressBar) launcher.rootView.findViewById(BgRemoverIds.progressEraserHelpSheet);

                // The sheet opens expanded and only its close button or the back key can dismiss
                // it, since cancel and outside touches are turned off.
                launcher.exitSheet.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });

                launcher.exitSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                launcher.exitSheet.setCancelable(false);
                launcher.exitSheet.setCanceledOnTouchOutside(false);
                launcher.exitSheet.show();
                final StyledPlayerView helpVideoView = (StyledPlayerView) launcher.rootView.findViewById(BgRemoverIds.helpVideoEraserHelpSheet);

                // Try again reruns prepareVideo with the same views, loading the same label again.
                if (btnTryAgain != null) {
                    btnTryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            launcher.prepareVideo(launcher.label, helpVideoView, sheetLoading, closeSheet, btnTryAgain);
                        }
                    });
                }

                // First video load, after the sheet is shown so the player view is attached.
                launcher.prepareVideo(launcher.label, helpVideoView, sheetLoading, closeSheet, btnTryAgain);

                // The close button cancels the sheet; it is wired only if the sheet actually
                // showed.
                if (launcher.exitSheet.isShowing() && closeSheet != null) {
                    closeSheet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (launcher.exitSheet != null) {
                                launcher.exitSheet.cancel();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an EraserActivity; onAttach runs before onCreate, so activity is set
        // when the loader is built there.
        activity = (EraserActivity) getActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader2(activity);
        Bundle extrasFromActivity = getArguments();
        Objects.toString(extrasFromActivity);
        // Without arguments the fields keep their defaults: null URLs, empty comeFrom and the
        // previous static isFromBgRemover.
        if (extrasFromActivity != null) {
            helpVideoUrl = extrasFromActivity.getString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            bgImageUrl = extrasFromActivity.getString("bg_image");
            comeFrom = extrasFromActivity.getString("come_from");
            isFromBgRemover = extrasFromActivity.getBoolean("is_from_bg_remover");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Frees every bitmap; after this the bitmap fields are null and redrawAll or onTouch would
        // only log their failures.
        recycleBitmaps();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Sets how far above the finger the brush acts. persist saves it to the session for the next time.
     */
    public final void setOffset(int i, boolean persist) {
        offset = i;
        if (persist) {
            SessionManager session = SessionManager.getSession();
            session.editor.putInt("eraser_last_offset", offset);
            session.editor.commit();
        }
        // The cursor view gets the same offset so its circle sits where onTouch will paint.
        brushView.offset = offset;
        brushView.invalidate();
    }

    /**
     * value means the color threshold in mode 4 and the brush size in every other mode except 3,
     * where it is ignored.
     */
    public final void setBrushValue(int value, boolean saveToSession) {
        if (toolMode == 4) {
            autoThreshold = value;
            if (saveToSession) {
                SessionManager session = SessionManager.getSession();
                session.editor.putInt("eraser_auto_last_threshold", autoThreshold);
                session.editor.commit();
            }
            // Without a valid picked pixel only the threshold is stored; with one, the pick reruns
            // with needsRedraw set to mark a threshold change.
            if (!isPixelValid) return;
            needsRedraw = true;
            pickPixelColor();
        } else if (toolMode != 3) {
            // The session stores the raw value and brushSize adds 20, so value 50 gives a 70 pixel
            // brush with cursor radius 35.
            brushSize = 20.0F + value;
            if (saveToSession) {
                SessionManager session = SessionManager.getSession();
                session.editor.putFloat("eraser_last_size", value);
                session.editor.commit();
            }
            brushView.radius = brushSize / 2.0F;
            brushView.invalidate();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the fragment's activity.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Replays history into maskBitmap with isSaving true, so no tint preview and no
        // invalidate; this must run before recycleBitmaps, which frees the bitmaps it reads.
        redrawAll(true);
        recycleBitmaps();
    }

    /**
     * Fits sourceBitmap to screenWidth when wider than tall, otherwise to imageAreaHeight, keeping
     * its aspect ratio; e.g. 4000x3000 at width 1080 becomes 1080x810 with ratio 0.27.
     */
    public final Bitmap createScaledBitmap() {
        float widthBmp = (float) sourceBitmap.getWidth();
        float heightBmp = (float) sourceBitmap.getHeight();

        float resultingWidth;
        float resultingHeight;
        if (widthBmp > heightBmp) {
            resultingWidth = (float) screenWidth;
            resultingHeight = resultingWidth * heightBmp / widthBmp;
        } else {
            resultingHeight = (float) imageAreaHeight;
            resultingWidth = resultingHeight * widthBmp / heightBmp;
        }

        // Scaling only ever shrinks: if the fit would be larger in either dimension, the source
        // itself is returned and imageScaled stays false.
        if (resultingWidth > widthBmp || resultingHeight > heightBmp) {
            return sourceBitmap;
        }

        try {
            Bitmap newBitmap = Bitmap.createBitmap((int) resultingWidth, (int) resultingHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            float ratio = resultingWidth / widthBmp;
            // Vertical offset from ListUtils.centerOffset, computed from the source height, ratio
            // and target height.
            float y = ListUtils.centerOffset(heightBmp, ratio, resultingHeight, 2.0f);

            // preScale after postTranslate makes the matrix scale each point first and then shift
            // it by y in target pixels.
            Matrix matrix = new Matrix();
            matrix.postTranslate(0, y);
            matrix.preScale(ratio, ratio);

            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(sourceBitmap, matrix, paint);
            imageScaled = true;
            return newBitmap;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            return sourceBitmap;
        } catch (Throwable e) {
            e.printStackTrace();
            return sourceBitmap;
        }
    }

    /**
     * Each bitmap is recycled and nulled only if present, so calling this twice is harmless.
     */
    public final void recycleBitmaps() {
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
    }

    public final PointF getImageTranslation() {
        PointF retPoint = new PointF();

        try {

            // Any failure reading the view's translation falls back to (0, 0), treating the image
            // as untranslated.
            retPoint = imageView.getTransForm();
        } catch (Throwable e) {
            e.printStackTrace();
            retPoint.set(0.0f, 0.0f);
        }
        return retPoint;
    }

    public final void redrawAll(boolean isSaving) {
        try {
            // Clears maskBitmap to fully transparent and lays editedBitmap down as the base before
            // replaying the strokes in order.
            drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            drawCanvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);

            for (int i = 0; i < paths.size(); i++) {

                int storeStrokeWidth = (int) strokeWidths.get(i);

                int type = (int) strokeTypes.get(i);

                Paint paint = new Paint();

                // Type 1: SRC mode with a transparent color writes transparency along the path,
                // erasing there.
                if (type == 1) {

                    paint.setColor(Color.TRANSPARENT);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                    paint.setStrokeWidth(storeStrokeWidth);

                    drawCanvas.drawPath((Path) paths.get(i), paint);

                } else if (type == 2) {

                    paint.setStrokeWidth(storeStrokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    paint.setColor(Color.WHITE);
                    paint.setShader(shader);
                    drawCanvas.drawPath((Path) paths.get(i), paint);

                } else if (type == 7) {
                    if (maskBitmap != null) {
                        Bitmap tempBmp = maskBitmap.copy(maskBitmap.getConfig(), true);
                        new Canvas(tempBmp).drawBitmap(maskBitmap, 0, 0, null);

                        Canvas canvas = new Canvas(maskBitmap);
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        Paint p = new Paint();
                        canvas.drawPath((Path) paths.get(i), p);

                        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(tempBmp, 0, 0, p);

                    }
                } else if (type == 6) {
                    if (maskBitmap != null) {
                        Vector<Point> points = (Vector<Point>) pointLists.get(i);
                        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                            Point point = points.get(pointIndex);
                            maskBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                        }
                    }
                }

            }

            // When not saving and in restore mode, the unedited image is drawn, tinted with
            // semi-transparent green (alpha 150), and the edited mask is drawn over it, so erased
            // areas show as tinted image that can be painted back.
            if (!isSaving) {

                if (toolMode == 2) {
                    if (maskBitmap != null && originalBitmap != null) {
                        // A copy is needed because drawCanvas draws into maskBitmap itself, which
                        // the next line overwrites.
                        Bitmap maskCopy = maskBitmap.copy(maskBitmap.getConfig(), false);

                        drawCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);

                        drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
                        drawCanvas.drawBitmap(maskCopy, 0.0f, 0.0f, null);
                    }
                }
                imageView.invalidate();
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    public final void showProgress() {
        try {
            if (AppUtils.isContextValid(activity)) {
                // The dialog is built once and reused; later calls only reset the message and show
                // it if hidden.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.please_wait));
                    } else if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable rx) {
            rx.printStackTrace();
        }
    }


    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fully transparent black (0) never matches. Otherwise alpha is ignored and each of red, green
     * and blue must differ by at most autoThreshold; with threshold 30, a red gap of 25 passes but
     * a green gap of 31 fails.
     */
    public final boolean colorsMatch(int argb, int matchColor) {
        if (argb == 0 || matchColor == 0) {
            return false;
        }
        if (argb == matchColor) {
            return true;
        }
        int diffR = Math.abs(Color.red(argb) - Color.red(matchColor));
        int diffG = Math.abs(Color.green(argb) - Color.green(matchColor));
        int diffB = Math.abs(Color.blue(argb) - Color.blue(matchColor));
        int threshold = autoThreshold;
        if (diffR > threshold || diffG > threshold || diffB > threshold) {
            return false;
        }
        return true;

    }

    /**
     * Empties undo and redo history together and dims both buttons to half alpha.
     */
    public final void resetEditState() {
        pointLists.clear();
        redoPointLists.clear();
        paths.clear();
        strokeWidths.clear();
        strokeTypes.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
        redoStrokeTypes.clear();
        if (AppUtils.isContextValid(activity) && isAdded()) {
            activity.setUndoAlpha(0.5f);
            activity.setRedoAlpha(0.5f);
            activity.updateUndoRedoState(paths.size(), redoPaths.size());
        }
    }

    public final void commitStroke() {
        paths.size();
        // once the history is full, the oldest stroke is baked into the edited bitmap
        if (paths.size() >= 150) {
            Bitmap tempBmp = null;
            try {
                Canvas canvas = new Canvas(editedBitmap);
                int storeStrokeWidth = (int) strokeWidths.get(0);
                int type = (int) strokeTypes.get(0);
                Paint paint = new Paint();

                // The oldest stroke is applied to editedBitmap with the same rules redrawAll uses
                // for each type, so later replays look the same without it.
                if (type == 1) {
                    paint.setColor(Color.TRANSPARENT);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    paint.setStrokeWidth(storeStrokeWidth);
                    canvas.drawPath((Path) paths.get(0), paint);

                } else if (type == 2) {

                    paint.setStrokeWidth(storeStrokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    paint.setColor(Color.WHITE);
                    paint.setShader(shader);
                    canvas.drawPath((Path) paths.get(0), paint);

                } else if (type == 7) {
                    tempBmp = editedBitmap.copy(editedBitmap.getConfig(), true);
                    new Canvas(tempBmp).drawBitmap(editedBitmap, 0, 0, null);

                    Canvas canvas1 = new Canvas(editedBitmap);
                    canvas1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    Paint p = new Paint();
                    p.setAntiAlias(true);
                    canvas1.drawPath((Path) paths.get(0), p);

                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas1.drawBitmap(tempBmp, 0, 0, p);

                } else if (type == 6) {
                    Vector<Point> points = (Vector<Point>) pointLists.get(0);
                    for (int i = 0; i < points.size(); i++) {
                        Point point = points.get(i);
                        editedBitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                    }

                }

            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            pointLists.remove(0);
            paths.remove(0);
            strokeTypes.remove(0);
            strokeWidths.remove(0);
        }
        // When the history was empty before this stroke, undo is brightened and redo dimmed.
        if (paths.size() == 0 && AppUtils.isContextValid(activity) && isAdded()) {
            activity.setUndoAlpha(1.0f);
            activity.setRedoAlpha(0.5f);
        }
        // Store the current edit (stroke)
        if (toolMode == 1) { // eraser
            strokeTypes.add(1);
        } else if (toolMode == 2) { // restore
            strokeTypes.add(2);
        } else if (toolMode == 3 || toolMode == 4) { // magic erase
            // Both magic erase modes are stored as type 6, replayed from their point list.
            strokeTypes.add(6);
        } else if (toolMode == 7) {
            strokeTypes.add(7);
        }

        // The width set at the last touch down, in bitmap pixels.
        strokeWidths.add(strokeWidth);

        // The history keeps this Path object, and a fresh one is created so the next stroke cannot
        // alter the committed one.
        paths.add(currentPath);
        currentPath = new Path();

        // The point list is handed over the same way and replaced with an empty one.
        pointLists.add(currentPoints);
        currentPoints = new Vector();

        if (AppUtils.isContextValid(activity) && isAdded()) {
            activity.updateUndoRedoState(paths.size(), redoPaths.size());
        }
    }

    @Override
    public final void onBgRemoveShareScreen(String filepath) {
        if (filepath != null && !filepath.isEmpty()) {
            // Plain paths get a file scheme through AppFileUtils; content URIs are passed on
            // unchanged.
            String imageSource = (filepath.startsWith("content://") == false)
                    ? AppFileUtils.ensureFileScheme(filepath)
                    : filepath;
            isLoading = false;
            loadImage(imageSource);
        }
    }

    @Override
    public final void onOpenEraser(String filepath) {

    }

    @Override
    public final void onShowMessage(String filepath) {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (filepath != null && filepath.isEmpty() == false) {
                // The non-empty text is shown as a snackbar through showBackgroundImage.
                showBackgroundImage(filepath);
            }
        }
    }

    /**
     * x and y are screen coordinates; the cursor view applies its own offset, set from the field
     * each call.
     */
    public final void updateBrushCursor(float x, float y) {
        try {
            brushView.offset = offset;
            brushView.centerX = x;
            brushView.centerY = y;
            brushView.radius = brushSize / 2.0F;
            brushView.invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when a new stroke starts, since its changes make the redo history obsolete.
     */
    public final void clearRedo() {
        redoPointLists.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
        redoStrokeTypes.clear();
        if (AppUtils.isContextValid(activity) && isAdded()) {
            activity.setRedoAlpha(0.5f);
            activity.updateUndoRedoState(paths.size(), redoPaths.size());
        }
    }

    @Override
    // use to control all editor actions related events
    public final boolean onTouch(View v, MotionEvent event) {

        // store the x, y position of the touch
        touchX = event.getX();
        touchY = event.getY();

        // store the action (touch down/move/up)
        int action = event.getAction();

        // A second finger hands the gesture to imageView for zooming only before the stroke
        // reaches 20 moves; touchLocked hands over every touch.
        if (touchLocked || (event.getPointerCount() > 1 && !moveLimitReached)) {
            // if we have more than one touch or it's locked
            // use the zooming function of the imageView

            if (moveCount > 0) {
                // Erase and restore already painted the unfinished stroke into maskBitmap, so it
                // is wiped by rebuilding from history; the lasso painted only its preview curve,
                // so clearing that is enough.
                if (toolMode == 1 || toolMode == 2) {

                    // drop the unfinished stroke by redrawing the stored ones
                    redrawAll(false);

                    currentPath.reset();
                } else if (toolMode == 7) {
                    brushView.curvePath.reset();
                    brushView.invalidate();

                    currentPath.reset();
                }
                // Resetting moveCount keeps the coming lift from committing the abandoned stroke.
                moveCount = 0;
            }
            // use image view zoom to handle the touch
            imageView.onTouchEvent(event);

            // With touchState 0, moves of this gesture are ignored until the next touch down.
            touchState = 0;
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) { // touch down

            strokeInsideImage = false;

            // The down event also goes to imageView, so its own gesture handling sees the start of
            // any pinch that follows.
            imageView.onTouchEvent(event);

            touchState = 1;
            moveCount = 0;
            moveLimitReached = false;
            // Maps the touch to a bitmap pixel: subtract offset from y, subtract the view
            // translation, divide by zoom. Touch (500, 900), offset 100, translation (40, 60),
            // zoom 2 gives ((500-40)/2, (800-60)/2) = (230, 370).
            if (toolMode == 1 || toolMode == 2 || toolMode == 7) {

                float currX, currY = 0.0f;

                currX = event.getX();
                currY = event.getY();

                float zoom = 0.0f;

                try {
                    zoom = imageView.getCurrentZoom();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    currY -= offset;
                    if (redoPaths.size() > 0) {

                        clearRedo();

                    }

                    PointF translation = getImageTranslation();

                    currX = currX - translation.x;
                    currY = currY - translation.y;

                    currentPath.moveTo((int) (currX / zoom), (int) (currY / zoom));

                    strokeWidth = (int) (brushSize / zoom);
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }


            }
            // Magic Erase - no need to set any path


            if (toolMode == 7) {
                // The lasso preview curve is kept in screen coordinates, lifted by the cursor
                // offset to match where the stroke is drawn.
                Path curve = brushView.curvePath;
                curve.reset();
                curve.moveTo(event.getX(), event.getY() - brushView.offset);
            }

            updateBrushCursor(event.getX(), event.getY());

            return true;
        } else if (action == MotionEvent.ACTION_MOVE) { // touch drag
            // Moves after a gesture went to zooming, or without a handled down, are ignored.
            if (touchState != 1) {
                return true;
            }

            touchX = event.getX();
            touchY = event.getY();
            if (toolMode == 7) {
                brushView.curvePath.lineTo(event.getX(), event.getY() - brushView.offset);
            }
            // update brush
            updateBrushCursor(touchX, touchY);

            // Mode 4 acts only on lift, so moves just move the cursor.
            if (toolMode == 4) {
                return true; // don't do anything in magic erase mode
            }

            // rest of the drawing function
            if (maskBitmap != null) {

                // calculate path for Eraser and Restore
                float currX, currY;
                currX = touchX;
                currY = touchY;

                // Counts up to maxMoveCount and stops; the 20th move sets moveLimitReached, so a
                // second finger no longer interrupts this stroke.
                if (moveCount < maxMoveCount) {
                    moveCount++;

                    if (moveCount == maxMoveCount)
                        moveLimitReached = true;

                }

                float zoom = 0.0f;
                try {
                    zoom = imageView.getCurrentZoom();
                } catch (Throwable e11) {
                    e11.printStackTrace();
                }
                currY -= offset;
                PointF translation = getImageTranslation();
                float scr_x = (currX - translation.x);
                float scr_y = (currY - translation.y);
                float fPosX = (float) ((int) (scr_x / zoom));
                float fPosY = (float) ((int) (scr_y / zoom));

                // Checked until true, then stays set for the stroke; the bounds are strict, so a
                // point in row or column 0 does not count.
                if (!strokeInsideImage)
                    if (fPosX > 0 && fPosX < maskBitmap.getWidth() && fPosY > 0 && fPosY < maskBitmap.getHeight()) {
                        strokeInsideImage = true;
                    }
                currentPath.lineTo(fPosX, fPosY);

            }

            // For eraser and restore
            if (toolMode == 7) {
                return true;
            }
            try {

                Paint paint = new Paint();

                if (toolMode == 1) {

                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(Color.TRANSPARENT);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                } else if (toolMode == 2) {

                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setAntiAlias(true);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    paint.setColor(Color.RED);
                    paint.setShader(shader);

                }

                // The whole path is redrawn on every move; SRC transparency and restore from
                // originalBitmap give the same pixels when repeated, so redrawing costs time but
                // not correctness.
                drawCanvas.drawPath(currentPath, paint);
                imageView.invalidate();

            } catch (Throwable rx) {
                rx.printStackTrace();
            }
            return true;

        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) { // touch up
            // ACTION_POINTER_UP ends the stroke the same as ACTION_UP, but only if this gesture
            // began with a handled down.
            if (touchState == 1) {
                if (toolMode == 4) { // magic erase
                    // Mode 4 maps the tap like a stroke point, but the bounds include row and
                    // column 0, and a tap outside the bitmap leaves isPixelValid false with no
                    // pick.
                    float eventX = event.getX();
                    float eventY = event.getY();

                    if (maskBitmap != null) {
                        isPixelValid = false;
                        float zoom = 0f;
                        try {
                            zoom = imageView.getCurrentZoom();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        PointF translation = getImageTranslation();

                        float scr_x = (eventX - translation.x);
                        float scr_y = (eventY - brushView.offset - translation.y);
                        float fPosX = (float) ((int) (scr_x / zoom));
                        float fPosY = (float) ((int) (scr_y / zoom));
                        if (fPosX >= 0 && fPosX < maskBitmap.getWidth() && fPosY >= 0 && fPosY < maskBitmap.getHeight()) {
                            isPixelValid = true;
                            pixelX = (int) fPosX;
                            pixelY = (int) fPosY;
                            needsRedraw = false;
                            pickPixelColor();
                        }

                    }
                } else if (toolMode != 3 && (toolMode == 1 || toolMode == 2 || toolMode == 7) && moveCount > 0) {

                    if (toolMode == 7) {
                        brushView.curvePath.reset();

                        brushView.invalidate();

                        if (strokeInsideImage && maskBitmap != null) {
                            try {
                                // Copied first because drawCanvas targets maskBitmap, which is
                                // cleared next; the copy is drawn back only inside the lasso path.
                                Bitmap tempBmp = maskBitmap.copy(maskBitmap.getConfig(), true);
                                new Canvas(tempBmp).drawBitmap(maskBitmap, 0, 0, null);

                                // clear the canvas, then keep only what lies inside the drawn path
                                drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                Paint p = new Paint();
                                p.setAntiAlias(true);
                                drawCanvas.drawPath(currentPath, p);
                                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                drawCanvas.drawBitmap(tempBmp, 0, 0, p);

                                imageView.invalidate();
                            } catch (Throwable e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    // A stroke whose points all fell outside the bitmap is discarded; for the
                    // lasso, the clipping above runs only in this case too.
                    if (strokeInsideImage) {
                        commitStroke();
                    }
                }
            }
            // Clears the per-gesture state so the next down starts a fresh stroke.
            moveLimitReached = false;
            moveCount = 0;
            touchState = 0;
            return true;
        }
        return false;
    }

    public final void pickPixelColor() {

        try {
            Object[] formatArgs = new Object[1];
            // A pick outside the bitmap throws here and is only logged; a fully transparent pixel
            // marks the pick invalid and starts nothing.
            int pixel = maskBitmap.getPixel(pixelX, pixelY);
            String hexFormat = getString(R.string.hex_color);
            formatArgs[0] = 16777215 & pixel;
            String.format(hexFormat, formatArgs);
            if (pixel == 0) {
                isPixelValid = false;
                return;
            }
            // Otherwise EraserTask is started with this fragment and the code 0.
            new EraserTask(this, 0).execute(new Void[0]);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onShowDialog(int type, String title) {
        EraserActivity eraserActivity = this.activity;
        if (eraserActivity != null) {
            // The email subject is the app name followed by " Support"; type and title are passed
            // through to AppUtils.
            AppUtils.sendFeedbackEmail(eraserActivity, getString(com.karumi.dexter.R.string.app_name) + " Support", title, type);
        }
    }

    @Override
    public final void onOpenBgRemoveFragment() {
        if (AppUtils.isContextValid(activity)) {
            // Opens BaseFragmentActivity with come_from set to bg_remove in a bundle extra and
            // fragment selector 3.
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            StringUtils.putBundleExtra("come_from", "bg_remove", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }


    @Override
    public final void onOpenPlayStore() {
        if (AppUtils.isContextValid(activity)) {
            if (activity != null) {
                // Opens this package's store listing; if no app handles the VIEW intent, a short
                // toast reports it instead.
                Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                try {
                    startActivity(new Intent("android.intent.action.VIEW", marketUri));
                } catch (ActivityNotFoundException e) {
                    if (AppUtils.isContextValid(activity)) {
                        Toast.makeText(activity, getString(R.string.err_no_play_store), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public final void loadImage(String filepath) {
        // The progress dialog is shown before the load starts; LoadSuccessCallback and
        // ImageLoadCallback8 get this fragment with the codes 1 and 3.
        showProgress();

        // The loader is built here too in case this runs before onCreate created it.
        if (imageLoader == null) {
            imageLoader = new ImageLoader2(activity);
        }
        imageLoader.loadImage(filepath, new LoadSuccessCallback(this, 1), new ImageLoadCallback8(this, 3), LoadPriority.IMMEDIATE);
    }

    public final void processImage(boolean retryLoad) {

        if (AppUtils.isContextValid(activity)) {
            // When retryLoad is false, an error message is shown and a bundled drawable becomes
            // sourceBitmap; when true, sourceBitmap must already hold the image to edit.
            if (!retryLoad) {
                try {
                    showBackgroundImage(getString(R.string.err_process_img));

                    sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_img_loader);


                } catch (Throwable e) {
                    e.printStackTrace();
                    sourceBitmap = null;
                }
            }
            if (sourceBitmap != null) {
                // A non-empty bgImageUrl is loaded into backgroundImageView with the progress bar
                // showing; otherwise the bar is hidden.
                if (bgImageUrl != null && bgImageUrl.length() != 0) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (imageLoader != null && backgroundImageView != null) {
                        if (bgImageUrl != null && !bgImageUrl.isEmpty()) {
                            imageLoader.loadImage(backgroundImageView, bgImageUrl, new LoadSuccessCallback(this, 0));
                        }
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                if (AppUtils.isContextValid(this.activity)) {
                    try {
                        // The old original and mask are recycled and drawCanvas nulled, so nothing
                        // draws into a freed bitmap while the new ones are built.
                        imageScaled = false;

                        if (originalBitmap != null) {
                            originalBitmap.recycle();
                            originalBitmap = null;
                        }
                        if (maskBitmap != null) {
                            maskBitmap.recycle();
                            maskBitmap = null;
                        }
                        drawCanvas = null;
                        originalBitmap = createScaledBitmap();
                        // editedBitmap is a mutable ARGB copy and maskBitmap a blank bitmap of the
                        // same size, seeded with the copy; imageView then shows the mask that
                        // drawCanvas paints into.
                        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        maskBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        drawCanvas = new Canvas(maskBitmap);
                        drawCanvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);
                        imageView.setImageBitmap(maskBitmap);
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                        Toast.makeText(this.activity, R.string.err_process_img, Toast.LENGTH_LONG).show();
                        this.activity.finish();
                    }
                    // Touches are accepted only once an image is in place.
                    imageView.setOnTouchListener(this);
                    try {
                        if (AppUtils.isContextValid(this.activity)) {
                            if (isAdded()) {

                                // A fresh tools footer replaces any previous one and reports its
                                // actions back to this fragment.
                                FragmentManager childFragmentManager = getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                EraserToolsFragment toolsFrag = new EraserToolsFragment();
                                toolsFrag.playStoreCallbacks = this;
                                toolsFrag.toolbarCallbacks = this;
                                transaction.replace(R.id.menu_footer, toolsFrag, null);
                                transaction.commit();
                            }
                        }
                    } catch (Throwable rx) {
                        rx.printStackTrace();
                    }
                    // Old strokes were recorded against the previous bitmaps, so the history is
                    // emptied for the new image.
                    resetEditState();
                }
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    this.activity.currentFragment = this;
                }
                // The brush cursor starts at the screen center.
                updateBrushCursor((float) (screenSize.x / 2), (float) (screenSize.y / 2));
            } else {
                // With no source bitmap at all, an error message is shown and the activity
                // finishes.
                showBackgroundImage(getString(R.string.err_process_img));
                this.activity.finish();
            }
        }

    }

    public final void showBackgroundImage(String msg) {
        // Shows msg as a snackbar anchored on backgroundImageView; skipped when the view is absent
        // or the activity is not usable.
        if (AppUtils.isContextValid(activity) && backgroundImageView != null) {
            try {
                AppUtils.showSnackbar(activity, backgroundImageView, msg);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
