/*
 * Handles the editor's dialog button choice. The negative button (-2) dismisses the dialog. The
 * positive button (-1) finishes the editor activity when the work goes beyond what the user may
 * use without paying; otherwise it moves to the storage permission step and records that the font
 * tip has been shown. Any other value does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class FontTipClickListener implements DialogClickListener3 {
    public final EditorFragment fragment;

    public FontTipClickListener(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, int i) {
        if (i != -2) {
            if (i == -1) {
                EditorFragment editorFragment = this.fragment;
                ArrayList arrayList = editorFragment.cardDataList;
                // Set to 1 when there are more cards than ApiEndpoints.maxPageCount and ad-free
                // has not been bought. For example, with a limit of 5, six cards set it to 1. A
                // null card list counts as within the limit.
                int i2 = arrayList != null && arrayList.size() > ApiEndpoints.maxPageCount && !SessionManager.getInstanceG().isPurchasedAdFree() ? 1 : 0;
                CollageFragmentAdapter collageFragmentAdapter = editorFragment.pagerAdapter;
                // A page holding pro items that are not bought also finishes the activity
                if (collageFragmentAdapter != null) {
                    ArrayList arrayList2 = collageFragmentAdapter.fragments;
                    if (arrayList2 != null && !arrayList2.isEmpty()) {
                        // The scan stops at the first StickerEditFragment page that reports it
                        // uses pro features.
                        Iterator iterator = editorFragment.pagerAdapter.fragments.iterator();
                        while (iterator.hasNext()) {
                            Fragment page = (Fragment) iterator.next();
                            if (page instanceof StickerEditFragment && ((StickerEditFragment) page).usesProFeatures()) {
                                i2 = 1;
                                break;
                            }
                        }
                    }
                }
                if (i2 != 0) {
                    // The activity is finished only if it is still valid and the fragment is
                    // added; otherwise the click has no effect.
                    if (AppUtils.isContextValid(editorFragment.activity12) && editorFragment.isAdded()) {
                        editorFragment.activity12.finish();
                    }
                } else {
                    // editMode is set to 2 before the permission request. The tip flag is written
                    // with commit(), which saves it synchronously before the method returns.
                    editorFragment.editMode = 2;
                    editorFragment.requestStoragePermission();
                    SessionManager sessionManager = SessionManager.getInstanceG();
                    sessionManager.editor.putBoolean("is_font_tip_show", true);
                    sessionManager.editor.commit();
                }
            }
        } else if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
