package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;

/**
 * Submit button of a small form; kind picks the form.
 * 1, 2, 3: the custom size dialog (height field, width field, dialog) of auto resize, canvas
 * resize and custom ratio. A size outside 100 to 2048 px is refused with the dialog's note.
 * 4: the background remover's feedback sheet (text field, activity, fragment), sent by e-mail.
 * 7: a row of the text-effect picker (adapter, holder, effect name, effect), which selects it.
 */
public final class SheetSubmitListener implements View.OnClickListener {
    public static final int MIN_SIZE = 100;
    public static final int MAX_SIZE = 2048;

    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SheetSubmitListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
                submitCustomSize(view.getContext());
                return;
            case 4:
                submitFeedback();
                return;
            default:
                selectEffect();
        }
    }

    // Reads the typed size; both fields must hold a whole number from MIN_SIZE to MAX_SIZE.
    private void submitCustomSize(Context context) {
        String heightText = ((EditText) first).getText().toString().trim();
        String widthText = ((EditText) second).getText().toString().trim();
        int width;
        int height;
        try {
            width = Integer.parseInt(widthText);
            height = Integer.parseInt(heightText);
        } catch (NumberFormatException e) {
            Toast.makeText(context, R.string.ratio_dialog_note, Toast.LENGTH_SHORT).show();
            return;
        }
        if (width < MIN_SIZE || width > MAX_SIZE || height < MIN_SIZE || height > MAX_SIZE) {
            Toast.makeText(context, R.string.ratio_dialog_note, Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = (Dialog) third;
        CanvasRatio ratio = new CanvasRatio();
        // Number 0 is the free-size entry of the ratio lists.
        ratio.setNo(0);
        ratio.setWidth(width);
        ratio.setHeight(height);
        switch (kind) {
            case 1: {
                CanvasAutoResizeSheet sheet = (CanvasAutoResizeSheet) owner;
                if (sheet.selectedItems.size() < ApiEndpoints.defaultPageLimit) {
                    sheet.selectedItems.add(ratio);
                    ApiEndpoints.currentStateFlag = sheet.selectedItems.size();
                }
                break;
            }
            case 2: {
                CanvasResizeFragment fragment = (CanvasResizeFragment) owner;
                fragment.customRatio = ratio;
                fragment.selectedRatio = ratio;
                fragment.selectedWidth = width;
                fragment.selectedHeight = height;
                // A typed size is a change, so Apply asks what to do with it instead of just closing.
                fragment.isDefaultRatio = false;
                if (fragment.callback != null) {
                    fragment.callback.onCanvasResize(width, height, true, fragment.isAllPagesMode, ratio, false);
                }
                break;
            }
            default:
                ((CustomRatioFragment) owner).createDesignWithSize(width, height);
                break;
        }
        dialog.dismiss();
    }

    // An empty text only moves the focus to the field; otherwise the feedback is mailed and the sheet closes.
    private void submitFeedback() {
        BgRemoverLauncher launcher = (BgRemoverLauncher) owner;
        EditText input = (EditText) first;
        Activity activity = second != null ? (Activity) second : ((Fragment) third).getActivity();
        String message = input != null ? input.getText().toString().trim() : "";
        if (message.isEmpty()) {
            if (input != null) {
                input.requestFocus();
            }
            return;
        }
        AppUtils.sendEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", message);
        if (launcher.feedbackSheet != null) {
            launcher.feedbackSheet.dismiss();
        }
    }

    // The tapped effect becomes the selection, and the picker's listener applies it.
    private void selectEffect() {
        TextEffectAdapter adapter = (TextEffectAdapter) owner;
        EffectViewHolder holder = (EffectViewHolder) first;
        adapter.selectedEffectName = (String) second;
        adapter.notifyDataSetChanged();
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onItemClick(holder.getBindingAdapterPosition(), third);
        }
    }
}
