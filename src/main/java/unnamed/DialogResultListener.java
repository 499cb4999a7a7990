/*
 * Reacts to dialog buttons and to results for an EditorFragment. With action 1, the negative
 * button (-2) just cancels the dialog, and the positive button (-1) cancels it and opens the
 * system app-details settings for this app's package. With any other action, the positive button
 * finishes the host activity with its exit transition. onResult instead steps the fragment through
 * its background filters.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogResultListener implements ResultCallback5, DialogClickListener3 {
    public final int action;
    public final EditorFragment fragment;

    public DialogResultListener(EditorFragment editorFragment, int i) {
        this.action = i;
        this.fragment = editorFragment;
    }

    @Override // unnamed.DialogClickListener3
    public void onChoice(DialogInterface dialogInterface, int i) {
        Intent intent;
        EditorFragment editorFragment = this.fragment;
        switch (this.action) {
            case 1:
                if (i == -2) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                        return;
                    }
                    return;
                }
                if (i == -1) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    editorFragment.getClass();
                    try {
                        if (AppUtils.isContextValid(editorFragment.activity)) {
                            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", editorFragment.activity.getPackageName(), null));
                            // The settings screen's result returns to the fragment under request
                            // code 123.
                            editorFragment.startActivityForResult(intent, 123);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Skipped unless AppUtils reports the activity valid and the fragment is still
                // attached, so a click arriving after detach does nothing.
                if (i == -1 && AppUtils.isContextValid(editorFragment.activity) && editorFragment.isAdded()) {
                    editorFragment.activity.finishAfterTransition();
                    return;
                }
                return;
        }
    }

    @Override // unnamed.ResultCallback5
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        EditorFragment editorFragment = this.fragment;
        // Every result advances filterIndex, whatever its value: with maxFilterCount 3 and
        // filterIndex 1, the index becomes 2 and another filter loads, and the next result makes
        // it 3 with no load.
        int i = editorFragment.filterIndex + 1;
        editorFragment.filterIndex = i;
        if (i < editorFragment.maxFilterCount) {
            editorFragment.loadBackgroundFilter();
        }
    }
}
