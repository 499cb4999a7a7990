package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

/**
 * Answers of the mockup editor's dialogs; kind picks the dialog. 28: after a save, "keep it as a
 * template?": yes closes the editor with RESULT_OK, which also closes the mockup list.
 */
public final class FontSettingsListener implements ChoiceListener {
    public final Object target;
    public final int kind;

    public FontSettingsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        switch (kind) {
            case 28:
            default: {
                ObMockMainActivity activity = (ObMockMainActivity) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isValidActivity(activity)) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }
}
