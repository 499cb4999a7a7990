package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.gms.ads.LoadAdError;
import com.nra.productmarketingmaker.R;
import com.ui.view.CustomBorderImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class EditorFragment extends ProgressFragment2 implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks, ProgressAdCallback, View.OnTouchListener, BulletListener, EditorCallbacks {
    public int defaultSpacing = 1;
    public ImageView undoButton;
    public CustomBorderImageView borderImage;
    public CollageFragmentAdapter pagerAdapter;
    public ScrollingPagerIndicator pagerIndicator;
    public LinearLayoutCompat addImageButton;
    public TextView hdDimText;
    public TextView originalDimText;
    public ImageView previewImage;
    public boolean isFromTextOnImageTools = false;
    public BorderHelper borderHelper;
    public VignetteFilter controller;
    public Handler handler;
    public Handler animHandler;
    public BackgroundTask doneRunnable;
    public boolean canPaste = false;
    public FrameLayout bottomContainer;
    public int activeDialogId = -1;
    public boolean hasPendingChanges = false;

    public final void showCardImage(Integer k, GradientColor2 gradientColor2, String shadow, Integer stroke) {
        // Clearing the bitmap and background first keeps the previous border from showing if no
        // page fragment exists to apply the new one.
        if (borderImage != null) {
            borderImage.setImageBitmap(null);
            borderImage.setBackgroundColor(Color.TRANSPARENT);
            if (hasPageFragment())
                ((StickerEditFragment) getCurrentFragment()).applyBorder(k, gradientColor2, shadow, stroke, borderImage);


        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded only when a page fragment is present; otherwise only the
        // superclass handles them.
        if (hasPageFragment())
            ((StickerEditFragment) getCurrentFragment()).onActivityResult(requestCode, resultCode, intent);

    }
    public Activity activity12;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity12 is taken from baseActivity, which must already be set when onAttach runs.
        activity12 = baseActivity;
        activity12.getAssets();

    }

    public boolean isFromMyDesign = false;
    public long lastClickTime = 0;


    @Override
    public final void onAdClosed() {
        // defaultSpacing of 1 shows the generic wait text; any other value shows the save message.
        if (defaultSpacing == 1)
            showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
        else
            showDefaultProgressBarWithoutHide(getString(R.string.save_image_msg));

        // Export continues only after the ad closes, while the progress bar stays visible.
        exportNextFromQueue();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public final void onBackPress() {
        // Dialog id 12 takes priority over every other back action: zoom is reset and nothing else
        // runs, including the colorQ reset below.
        if (activeDialogId == 12) {
            resetZoomState();
            return;
        }
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).resetZoom();

        }
        // Cleared on every back press that gets past the zoom-dialog check, before any branch is
        // chosen.
        ColorState.colorQ = -1;
        // Branch order matters: pending changes win over paste mode, which wins over an open
        // bottom panel; only when none apply does back ask to leave the editor.
        if (hasPendingChanges) {
            hideBottomPanel();
            hideTopBar();
            hideColorOverlay();

            scheduleSaveState();

        } else if (canPaste) {
            EditorState.activeToolTag = "";
            disableCopyButton();
            setSelectedPanel(-1);
            onBufferStart();
            if(hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).refreshStickerViews();
            }
        } else {
            // An open bottom panel is closed first, so leaving the editor takes a second back
            // press once the panel is gone.
            if (bottomContainer != null && bottomContainer.getVisibility() == View.VISIBLE) {
                EditorState.activeToolTag = "";
                setSelectedPanel(-1);
                onBufferStart();
                hideTopBar();
                disableCopyButton();
                if(hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).refreshStickerViews();
                }
            } else {
                // ignore repeated back presses within one second
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Text-on-image and my-design flows get a yes/no stop-editing prompt;
                    // otherwise the user also gets the option to save as a draft.
                    if (!isFromTextOnImageTools) {
                        if (!isFromMyDesign) {
                            try {

                                MessageDialog2 message = MessageDialogFactory.newOkCancelNeutralInstance(getString(R.string.dialog_confirm), getString(R.string.drafting_dialog_msg), getString(R.string.save_as_draft), getString(R.string.discard), getString(com.nra.productmarketingmaker.R.string.btn_cancel));
                                message.dialogClickListener = new DialogClickListener5(this, 2);
                                // The dialog is shown only while the activity context is valid and
                                // the fragment is still attached; otherwise the press is consumed
                                // silently.
                                if (AppUtils.isContextValid(activity12) && isAdded())
                                    MessageDialog2.showDialog(message, activity12);

                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        } else {
                            try {
                                MessageDialog2 message = MessageDialogFactory.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                                message.dialogClickListener = new FontTipClickListener(this);
                                if (AppUtils.isContextValid(activity12) && isAdded())
                                    MessageDialog2.showDialog(message, activity12);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            MessageDialog2 message = MessageDialogFactory.newOkCancelInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                            message.dialogClickListener = new DialogResultListener(this, 2);
                            if (AppUtils.isContextValid(activity12) && isAdded()) MessageDialog2.showDialog(message, activity12);

                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
