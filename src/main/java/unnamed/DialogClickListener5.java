/*
 * Handles dialog button choices for an EditorFragment, with the behaviour picked by the kind given
 * at construction. Kind 0 relaunches the editor activity on the positive button. Any other kind
 * dismisses on neutral; on negative it deletes the stored re-edit record and finishes the
 * activity; on positive it checks the page count, ad-free state and sticker pages, then either
 * finishes the activity or starts saving by requesting storage permission. forwardToFragment
 * passes a chosen sticker to the editor's current page.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogClickListener5 implements DialogClickListener3 {

    /**
     * 0 selects the relaunch handling; every other value selects the save-or-discard handling in
     * the default branch.
     */
    public final int kind;
    public final EditorFragment owner;

    public DialogClickListener5(EditorFragment editorFragment, int i) {
        this.kind = i;
        this.owner = editorFragment;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // -1 is the value of DialogInterface.BUTTON_POSITIVE; for kind 0 every other
                // button does nothing.
                if (i == -1) {
                    FragmentActivity activity = owner.getActivity();
                    if (AppUtils.isContextValid(activity)) {
                        try {
                            // The cast assumes the host activity is an EditorActivity; a failed
                            // cast is caught below like any other Throwable and only printed.
                            EditorActivity editorActivity = (EditorActivity) activity;
                            editorActivity.finish();
                            // Restarts the editor with the intent it was first launched with,
                            // after finishing the current instance.
                            editorActivity.startActivity(editorActivity.getIntent());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
                break;
            default:
                // -3, -2 and -1 are the values of DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE
                // and BUTTON_POSITIVE: neutral only dismisses, negative discards, positive
                // continues to the check below.
                if (i != -3) {
                    if (i != -2) {
                        if (i == -1) {
                            ArrayList arrayList = owner.cardDataList;
                            // Starts true when the page list is larger than
                            // ApiEndpoints.maxPageCount and ad-free is not purchased; for example
                            // with a limit of 5, six pages and no purchase it is true, while
                            // exactly five pages leave it false.
                            boolean z = arrayList != null && arrayList.size() > ApiEndpoints.maxPageCount && !SessionManager.getInstanceG().isPurchasedAdFree();
                            CollageFragmentAdapter collageFragmentAdapter = owner.pagerAdapter;
                            if (collageFragmentAdapter != null) {
                                ArrayList arrayList2 = collageFragmentAdapter.fragments;
                                if (arrayList2 != null && !arrayList2.isEmpty()) {
                                    // Any StickerEditFragment page whose hasProItems returns true
                                    // also sets the flag, and the loop stops at the first such
                                    // page.
                                    Iterator iterator = owner.pagerAdapter.fragments.iterator();
                                    while (iterator.hasNext()) {
                                        Fragment fragment = (Fragment) iterator.next();
                                        if (fragment != null && fragment instanceof StickerEditFragment
                                                && ((StickerEditFragment) fragment).hasProItems()) {
                                            z = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // True finishes the activity, but only while it is valid and the
                            // fragment is still added; false sets editMode to 2, asks for storage
                            // permission and stores is_font_tip_show as true.
                            if (z) {
                                if (AppUtils.isContextValid(owner.activity12) && owner.isAdded()) {
                                    owner.activity12.finish();
                                }
                            } else {
                                owner.editMode = 2;
                                owner.requestStoragePermission();
                                SessionManager session = SessionManager.getInstanceG();
                                session.editor.putBoolean("is_font_tip_show", true);
                                session.editor.commit();
                            }
                        }
                    } else {
                        // The delete runs only when reEditId is not -1, through the helper's
                        // ContentResolver on BusinessCardContentProvider.contentUri, and is
                        // skipped when that resolver or uri is null.
                        if (owner.reEditId != -1) {
                            CanvasHelper canvasHelperGetJsonStore = owner.getJsonStore();
                            int reEditId = owner.reEditId;
                            canvasHelperGetJsonStore.getClass();
                            Uri uri = BusinessCardContentProvider.contentUri;
                            ContentResolver contentResolver = canvasHelperGetJsonStore.contentResolver;
                            if (contentResolver != null && uri != null) {
                                // The selection is built by appending the int, so an id of 42
                                // gives "id = 42" with no selection arguments.
                                contentResolver.delete(uri, "id = " + reEditId, null);
                            }
                        }
                        if (AppUtils.isContextValid(owner.activity12) && owner.isAdded()) {
                            owner.activity12.finish();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                break;
        }
    }

    /**
     * Does nothing unless the editor reports a page fragment, and casts the current one to
     * StickerEditFragment before passing the sticker on.
     */
    public void forwardToFragment(Sticker sticker) {
        EditorFragment editorFragment = this.owner;
        if (editorFragment.hasPageFragment()) {
            ((StickerEditFragment) editorFragment.getCurrentFragment()).onStickerSelected(sticker);
        }
    }
}
