/*
 * Drives the tool bar of an eraser screen, translating each tool button into settings on an
 * EraserFragment reached by casting toolbarCallbacks. Every click first puts all icons and labels
 * back to their plain look, highlights the chosen tool, sets the fragment's toolMode, touchLocked
 * and BrushView mode, and swaps the sub_menu child for an EraserSettingsFragment built for that
 * tool. Modes used here: remover brush 0, eraser toolMode 1 brush 1, restore 2 brush 1, auto 4
 * brush 2, lasso 7 brush 3, zoom brush 0 with touch locked. onViewCreated binds the views and
 * starts with zoom selected; the pro badge follows the ad-free purchase state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;
import com.ui.eraser.view.BrushView;

public class EraserToolsFragment extends BaseFragment2 implements View.OnClickListener {

    public ImageView resetImage;
    public ImageView removerImage;
    public ImageView removerProImage;
    public TextView removerLabel;
    public TextView eraserLabel;
    public TextView autoLabel;
    public TextView lassoLabel;
    public TextView restoreLabel;
    public TextView zoomLabel;
    public TextView resetLabel;
    /**
     * Taken from baseActivity in onAttach and used for color lookups and for showing the reset
     * dialog, so it is only set once the fragment is attached.
     */
    public Activity activity;
    public ImageView eraserImage;
    public ImageView autoImage;
    public ImageView lassoImage;
    public ImageView restoreImage;
    public ImageView zoomImage;

    /**
     * Handed to every EraserSettingsFragment this class creates.
     */
    public PlayStoreCallbacks playStoreCallbacks = null;
    /**
     * Every branch casts this to EraserFragment, so any other type fails; while it is null, taps
     * only change icons and labels.
     */
    public ToolbarCallbacks toolbarCallbacks = null;

    // Puts the tool icons and labels back to their unselected look.
    public final void resetToolIcons() {
        this.removerImage.setImageResource(R.drawable.er_ic_remover);
        this.eraserImage.setImageResource(R.drawable.er_ic_eraser);
        this.autoImage.setImageResource(R.drawable.er_ic_auto);
        this.lassoImage.setImageResource(R.drawable.er_ic_lasso);
        this.restoreImage.setImageResource(R.drawable.er_ic_restore);
        this.zoomImage.setImageResource(R.drawable.er_ic_zoom);
        this.resetImage.setImageResource(R.drawable.er_ic_reset_all);
        this.removerLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.eraserLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.autoLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.lassoLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.restoreLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.zoomLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
        this.resetLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label));
    }

    /**
     * Besides highlighting zoom, locks touch on the EraserFragment, sets brush mode 0 and shows
     * the mode 0 settings panel; with no callbacks set only the highlight changes.
     */
    public final void selectZoomTool() {
        this.zoomImage.setImageResource(R.drawable.er_ic_zoom_press);
        this.zoomLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
        ToolbarCallbacks toolbarCallbacks = this.toolbarCallbacks;
        if (toolbarCallbacks != null) {
            EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks;
            try {
                eraserFragment.touchLocked = true;
                BrushView brushView = eraserFragment.brushView;
                brushView.setMode(0);
                eraserFragment.brushView.invalidate();
            } catch (Throwable th) {
                // A failure in the brush setup is only printed, and the settings panel is still
                // replaced.
                th.printStackTrace();
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
            transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 0), null);
            // commitAllowingStateLoss lets the swap go ahead even after the state was saved,
            // though such a change is then not restored with that state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        resetToolIcons();
        switch (view.getId()) {
            case R.id.btnAiRemover:
                this.removerImage.setImageResource(R.drawable.er_ic_remover_press);
                this.removerLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                if (this.toolbarCallbacks != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                    transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 0), null);
                    transaction.commitAllowingStateLoss();
                }
                ToolbarCallbacks toolbarCallbacks = this.toolbarCallbacks;
                if (toolbarCallbacks != null) {
                    EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks;
                    try {
                        eraserFragment.touchLocked = false;
                        BrushView brushView = eraserFragment.brushView;
                        brushView.setMode(0);
                        eraserFragment.brushView.invalidate();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    eraserFragment.isCropped = true;
                    // The AI remover unlocks touch, sets brush mode 0, marks the fragment as
                    // cropped and starts EraserTask; since the brush setup errors are caught
                    // first, the flag and the task still run when that setup fails.
                    new EraserTask(eraserFragment, 1).execute(new Void[0]);
                }
                // Runs DelayedRunnable kind 0 on this thread's looper 150 ms after the tap.
                new Handler().postDelayed(new DelayedRunnable(this, 0), 150L);
                return;
            case R.id.btn_auto:
                this.autoImage.setImageResource(R.drawable.er_ic_auto_press);
                this.autoLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                ToolbarCallbacks toolbarCallbacks2 = this.toolbarCallbacks;
                if (toolbarCallbacks2 != null) {
                    EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks2;
                    int toolMode = eraserFragment.toolMode;
                    // isPixelValid is cleared on every entry into auto mode except when auto was
                    // already active, so re-tapping auto keeps its state.
                    if (toolMode != 4) {
                        eraserFragment.isPixelValid = false;
                    }
                    // Leaving restore mode (2) stores the new mode before redrawAll(false) runs,
                    // so that redraw happens once with the new mode already set; the eraser and
                    // lasso branches do the same.
                    if (toolMode == 2) {
                        eraserFragment.toolMode = 4;
                        eraserFragment.redrawAll(false);
                    }
                    eraserFragment.toolMode = 4;
                    eraserFragment.touchLocked = false;
                    BrushView brushView = eraserFragment.brushView;
                    brushView.setMode(2);
                    eraserFragment.brushView.invalidate();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    // getClass() throws a NullPointerException for a null manager before any
                    // transaction is started.
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 4), null);
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            case R.id.btn_eraser:
                this.eraserImage.setImageResource(R.drawable.er_ic_eraser_press);
                this.eraserLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                ToolbarCallbacks toolbarCallbacks3 = this.toolbarCallbacks;
                if (toolbarCallbacks3 != null) {
                    EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks3;
                    if (eraserFragment.toolMode == 2) {
                        eraserFragment.toolMode = 1;
                        eraserFragment.redrawAll(false);
                    }
                    eraserFragment.touchLocked = false;
                    // Eraser tool: toolMode 1, brush mode 1, settings panel for mode 1.
                    eraserFragment.toolMode = 1;
                    BrushView brushView = eraserFragment.brushView;
                    brushView.setMode(1);
                    eraserFragment.brushView.invalidate();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 1), null);
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            case R.id.btn_lasso:
                this.lassoImage.setImageResource(R.drawable.er_ic_lasso_press);
                this.lassoLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                ToolbarCallbacks toolbarCallbacks4 = this.toolbarCallbacks;
                if (toolbarCallbacks4 != null) {
                    EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks4;
                    if (eraserFragment.toolMode == 2) {
                        eraserFragment.toolMode = 7;
                        eraserFragment.redrawAll(false);
                    }
                    eraserFragment.touchLocked = false;
                    // Lasso tool: toolMode 7, brush mode 3, settings panel for mode 7.
                    eraserFragment.toolMode = 7;
                    BrushView brushView = eraserFragment.brushView;
                    brushView.setMode(3);
                    eraserFragment.brushView.invalidate();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 7), null);
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            case R.id.btn_reset:
                this.resetLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                this.resetImage.setImageResource(R.drawable.er_ic_reset_all_press);
                // Reset changes nothing by itself; it only asks for confirmation, and
                // ViewActionListener kind 5 receives the answer.
                BaseDialogFragment baseDialogFragmentNewOkCancelInstance = MessageDialog2.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.reset_dialog), getString(R.string.reset_yes), getString(R.string.reset_cancel));
                baseDialogFragmentNewOkCancelInstance.listener = new ViewActionListener(this, 5);
                // The dialog is shown only while the activity is valid and the fragment is added,
                // but the delayed runnable below is posted either way.
                if (AppUtils.isContextValid(this.activity) && isAdded()) {
                    BaseDialogFragment.showDialog(baseDialogFragmentNewOkCancelInstance, this.activity);
                }
                new Handler().postDelayed(new DelayedRunnable(this, 1), 150L);
                return;
            case R.id.btn_restore:
                this.restoreImage.setImageResource(R.drawable.er_ic_restore_press);
                this.restoreLabel.setTextColor(ColorUtils2.getColor(this.activity, R.color.color_eraser_tool_label_press));
                ToolbarCallbacks toolbarCallbacks5 = this.toolbarCallbacks;
                if (toolbarCallbacks5 != null) {
                    EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks5;
                    Bitmap bitmap = eraserFragment.maskBitmap;
                    // Without both the mask and the original bitmap the mode and brush stay
                    // unchanged, yet the restore settings panel is still shown.
                    if (bitmap != null && eraserFragment.originalBitmap != null) {
                        try {
                            // Only when entering restore from another mode is the canvas rebuilt:
                            // the original image, then a green tint with alpha 150 of 255, then
                            // the mask on top.
                            if (eraserFragment.toolMode != 2) {
                                // The mask copy is taken before drawCanvas is painted, so the mask
                                // drawn last holds the pixels from before this call.
                                Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), false);
                                eraserFragment.drawCanvas.drawBitmap(eraserFragment.originalBitmap, 0.0f, 0.0f, null);
                                eraserFragment.drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
                                eraserFragment.drawCanvas.drawBitmap(bitmapCopy, 0.0f, 0.0f, null);
                            }
                            eraserFragment.touchLocked = false;
                            // Restore tool: toolMode 2 with brush mode 1, the same brush mode as
                            // the eraser.
                            eraserFragment.toolMode = 2;
                            BrushView brushView = eraserFragment.brushView;
                            brushView.setMode(1);
                            eraserFragment.brushView.invalidate();
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                    FragmentManager fragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                    transaction.replace(R.id.sub_menu, EraserSettingsFragment.newInstance(this.playStoreCallbacks, 2), null);
                    transaction.commitAllowingStateLoss();
                    return;
                }
                return;
            case R.id.btn_zoom:
                selectZoomTool();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The views looked up in onViewCreated all come from this layout.
        return layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on each resume so the pro badge changes after the ad-free purchase state
        // changes.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            this.removerProImage.setVisibility(View.GONE);
        } else {
            this.removerProImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Coming from the background remover hides the AI remover button; its click listener is
        // still attached below.
        if (EraserFragment.isFromBgRemover && getView() != null) {
            getView().findViewById(R.id.btnAiRemover).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.btnAiRemover).setOnClickListener(this);
        getView().findViewById(R.id.btn_eraser).setOnClickListener(this);
        getView().findViewById(R.id.btn_auto).setOnClickListener(this);
        getView().findViewById(R.id.btn_lasso).setOnClickListener(this);
        getView().findViewById(R.id.btn_restore).setOnClickListener(this);
        getView().findViewById(R.id.btn_zoom).setOnClickListener(this);
        getView().findViewById(R.id.btn_reset).setOnClickListener(this);
        this.eraserImage = (ImageView) getView().findViewById(R.id.img_eraser);
        this.autoImage = (ImageView) getView().findViewById(R.id.img_auto);
        this.lassoImage = (ImageView) getView().findViewById(R.id.img_lasso);
        this.restoreImage = (ImageView) getView().findViewById(R.id.img_restore);
        this.zoomImage = (ImageView) getView().findViewById(R.id.img_zoom);
        this.resetImage = (ImageView) getView().findViewById(R.id.img_reset);
        this.removerImage = (ImageView) getView().findViewById(R.id.ic_remover);
        this.removerProImage = (ImageView) getView().findViewById(R.id.img_remover_pro);
        this.removerLabel = (TextView) getView().findViewById(R.id.tv_remover);
        this.eraserLabel = (TextView) getView().findViewById(R.id.tv_eraser);
        this.autoLabel = (TextView) getView().findViewById(R.id.tv_auto);
        this.lassoLabel = (TextView) getView().findViewById(R.id.tv_lasso);
        this.restoreLabel = (TextView) getView().findViewById(R.id.tv_restore);
        this.zoomLabel = (TextView) getView().findViewById(R.id.tv_zoom);
        this.resetLabel = (TextView) getView().findViewById(R.id.tv_reset);
        ImageView imageView = this.removerProImage;
        if (imageView != null) {
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                this.removerProImage.setVisibility(View.GONE);
            } else {
                this.removerProImage.setVisibility(View.VISIBLE);
            }
        }
        // Starts with every tool plain and then zoom selected, which also locks touch on the
        // eraser fragment when callbacks are already set.
        resetToolIcons();
        selectZoomTool();
    }
}
