/*
 * Handles the icon picker activity's buttons through a single View.OnClickListener type, with one
 * instance per button and a fixed mode. Each action reaches into the activity's own fields, mainly
 * its search text field c, and finishes in one step.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.karumi.dexter.R;

/**
 * The mode picks the action: 0 clears the search, 1 closes, 2 calls pickOwnImage, 3 sends an icon request by
 * email, 4 starts voice input, 5 hides the keyboard, and any other mode moves the cursor to the
 * end.
 */
public final class IconsPickerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button needs its own instance.
     */
    public final int mode;
    public final ObIconsPickerIconsActivity activity;

    public IconsPickerClickListener(ObIconsPickerIconsActivity obIconsPickerIconsActivity, int i) {
        mode = i;
        activity = obIconsPickerIconsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        ObIconsPickerIconsActivity obIconsPickerIconsActivity = activity;
        switch (i) {
            case 0:
                TextView textView = obIconsPickerIconsActivity.c;
                if (textView != null) {
                    obIconsPickerIconsActivity.M = true;
                    textView.setText("");
                    return;
                }
                return;
            case 1:
                obIconsPickerIconsActivity.finish();
                return;
            case 2:
                int i2 = ObIconsPickerIconsActivity.P;
                obIconsPickerIconsActivity.pickOwnImage();
                return;
            case 3:
                PictogramIconFragment iconFragment = obIconsPickerIconsActivity.x;
                if (iconFragment != null) {
                    EditText editText = obIconsPickerIconsActivity.c;
                    if (editText != null) {
                        String feedback = editText.getText().toString();
                        // Empty feedback sends nothing. Otherwise the body names "Icon Request" as
                        // the option and adds the typed text as feedback, and the subject carries
                        // the app name.
                        if (feedback != null && !feedback.isEmpty()) {
                            StringBuilder sb = new StringBuilder("Option: ");
                            sb.append("Icon Request");
                            sb.append("\n Feedback: ");
                            sb.append(feedback);
                            AppUtils.sendEmail(iconFragment.activity, "Feedback Support (" + iconFragment.getString(R.string.app_name) + ")", sb.toString());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int i3 = ObIconsPickerIconsActivity.P;
                obIconsPickerIconsActivity.getClass();
                // startActivityForResult throws when no app handles speech recognition; that case
                // is caught and shown as a toast instead of crashing.
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    // Request code 3000 marks this result when it comes back to the activity.
                    obIconsPickerIconsActivity.startActivityForResult(intent, 3000);
                    return;
                } catch (Throwable th) {
                    obIconsPickerIconsActivity.showToast(obIconsPickerIconsActivity.getString(StringIds.obIconsPicker_speech_not_supported));
                    th.printStackTrace();
                    return;
                }
            case 5:
                int i4 = ObIconsPickerIconsActivity.P;
                AutoCompleteTextView autoCompleteTextView = obIconsPickerIconsActivity.c;
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.dismissDropDown();
                }
                // The suggestion dropdown is closed as well as the keyboard.
                ScreenUtils.hideKeyboard(obIconsPickerIconsActivity);
                return;
            default:
                EditText editText = obIconsPickerIconsActivity.c;
                // Setting the selection to the text length puts the cursor after the last
                // character; unlike the other modes, this one does not check the field for null.
                editText.setSelection(editText.getText().length());
                return;
        }
    }
}
