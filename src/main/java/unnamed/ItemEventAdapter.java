/*
 * Routes item callbacks from list adapters to one of many fragment types, chosen by the kind value
 * fixed in the constructor. Each branch casts owner, and often the item, to the type that kind
 * implies, so a mismatched pair fails with ClassCastException. The onItemClick overloads and
 * onItemChecked each switch on kind and simply return for kinds with no work there. Several
 * branches share a tap guard: they set a busy flag on the fragment and post its reset task on the
 * fragment's Handler to run 500 ms later, and taps that arrive while the flag is set do nothing.
 * Paid content checks SessionManager's ad-free purchase. Without that purchase the user goes to
 * BaseFragmentActivity's signup screen, or sees an interstitial ad first. Some branches also read
 * process-wide state held in BorderSettings, EditorDefaults and the collage activity's
 * sharedState.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/** Dispatches list item callbacks to the fragment selected by kind. */
public final class ItemEventAdapter implements ItemClickListener {

    /**
     * Chooses the branch in every callback and is never reassigned. Going by the casts: 0
     * GradientColorFragment, 1 GradientFragment, 2 SampleImageListFragment, 3 BackgroundFragment,
     * 4 NewCardTemplateFragment, 5 ShareFragment, 6 MyArtFragment, 7 StickerSearchFragment, 8
     * PlayerFragment2, 9 FilterFragment, 10 GradientColorPickerFragment, 11
     * BackgroundFilterFragment3, 12 TextEffectListFragment, and any other value
     * GradientListFragment.
     */
    private final int kind;

    /**
     * Declared as the common base type and downcast in each branch. For the given kind it must be
     * an instance of the fragment type listed above, because no branch checks the type before
     * casting.
     */
    public final ProgressFragment2 owner;

    /**
     * Bundle callbacks are accepted for every kind but have no effect.
     */
    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    /**
     * The item's expected runtime type depends on kind: GradientColor for 0, 1, 10 and the
     * default, IconItem2 for 2 and 4, MyDesign for 5, FilterItem for 11, and JsonListObj for 12.
     * Kinds 2, 4, 5 and 12 check the type first and ignore anything else. The gradient kinds cast
     * without checking.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        ProgressFragment2 owner = this.owner;
        switch (kind) {
            case 0: {
                // The item is cast only inside the call, so a wrong item type fails only when a
                // border listener is attached. The fixed 9999 and the empty string are passed
                // through unchanged, together with the current border mode read from
                // BorderSettings.
                PlayerListener listener = ((GradientColorFragment) owner).colorPanel;
                if (listener != null) {
                    listener.onPageBorderChanged(9999, (GradientColor) item, "", BorderSettings.currentMode);
                }
                return;
            }
            case 1: {
                // Forwards the tapped gradient unchanged. A null listener means the tap is
                // dropped.
                PlayerListener listener = ((GradientFragment) owner).listener;
                if (listener != null) {
                    listener.onGradientChanged((GradientColor) item);
                }
                return;
            }
            case 2: {
                // The guard flag is set before any work, so a second tap within the reset window
                // returns at once, even if this tap later fails inside the try block.
                SampleImageListFragment fragment = (SampleImageListFragment) owner;
                // debounce repeated taps
                if (!fragment.isLoading) {
                    // The reset task is posted only when both the handler and the task exist.
                    // Otherwise nothing is scheduled here, and the flag keeps the value just set.
                    fragment.isLoading = true;
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        LoadRunnable resetTask = fragment.loadRunnable;
                        if (resetTask != null) {
                            handler.postDelayed(resetTask, 500L);
                        }
                    }
                    try {
                        // Null and non-IconItem2 items are skipped, but the guard flag has already
                        // been set.
                        if (item != null && item instanceof IconItem2) {
                            item.toString();
                            // An isFree value of 0 marks a paid card. It sends a user without the
                            // ad-free purchase to the signup screen, and currentItem is set
                            // before that check either way.
                            if ((fragment.currentItem = (IconItem2) item).getIsFree().intValue() == 0
                                    && !SessionManager.getInstance().isPurchasedAdFree()) {
                                // Signup screen 3 is opened with a nested bundle whose come_from
                                // is pro_card. No context check is made before startActivity in
                                // this path.
                                Intent intent = new Intent(fragment.activity22, BaseFragmentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("come_from", "pro_card");
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                                fragment.startActivity(intent);
                            } else {
                                // The host activity must be a BusinessCardMainActivity, and the
                                // cast happens inside the try, so any other host is caught and
                                // printed.
                                BusinessCardMainActivity activity = (BusinessCardMainActivity) fragment.activity22;
                                // Buyers skip the ad and open the editor directly. Other users get
                                // a CARD_CLICK interstitial with the activity as both context and
                                // callback. If the activity is not usable, nothing happens, though
                                // currentItem is already set.
                                if (SessionManager.getInstance().isPurchasedAdFree()) {
                                    activity.openEditorAfterAd();
                                } else if (AppUtils.isContextUsable(activity)) {
                                    AdManager.getInstance().showInterstitialAd(activity, activity, AdPlacement.CARD_CLICK, true);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any Throwable, including a ClassCastException from the casts above, is
                        // only printed, and the tap ends quietly.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3:
                return;
            case 4: {
                // Same guard-and-reset pattern as kind 2, using this fragment's isBusy flag and
                // resetTask.
                NewCardTemplateFragment fragment = (NewCardTemplateFragment) owner;
                if (!fragment.isBusy) {
                    fragment.isBusy = true;
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        NewCardClickResetTask resetTask = fragment.resetTask;
                        if (resetTask != null) {
                            handler.postDelayed(resetTask, 500L);
                        }
                    }
                    try {
                        if (item != null && item instanceof IconItem2) {
                            item.toString();
                            IconItem2 card = (IconItem2) item;
                            // The card is remembered before any check, so the value stays set even
                            // when the user is sent to signup or the card is refused.
                            fragment.selectedCard = card;
                            // Paid cards (isFree 0) send users without the purchase to signup
                            // screen 3 and stop there.
                            if (card.getIsFree().intValue() == 0 && !SessionManager.getInstance().isPurchasedAdFree()) {
                                Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("come_from", "pro_card");
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                                fragment.startActivity(intent);
                                return;
                            }
                            // After the first check, what remains blocked is a card whose isFree
                            // is neither 0 nor 1 for a user without the purchase. Example: isFree
                            // 2 without purchase passes the first test (2 is not 0) and returns
                            // here. isFree 1 without purchase, or any value with purchase, goes on
                            // to openSelectedCard.
                            if (card.getIsFree().intValue() != 1 && !SessionManager.getInstance().isPurchasedAdFree()) {
                                return;
                            }
                            ((NEWBusinessCardMainActivity) fragment.activity).openSelectedCard();
                        }
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 5: {
                // Uses the ShareFragment's isBusy flag and resetTask, in the same tap-guard
                // pattern as the other kinds.
                ShareFragment fragment = (ShareFragment) owner;
                if (!fragment.isBusy) {
                    fragment.isBusy = true;
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        ClickResetTask resetTask = fragment.resetTask;
                        if (resetTask != null) {
                            handler.postDelayed(resetTask, 500L);
                        }
                    }
                    try {
                        if (item != null && item instanceof MyDesign) {
                            item.toString();
                            // The tapped design becomes selectedDesign before its pages are
                            // inspected. A null or empty page list skips normalization but still
                            // reaches openSelectedCard below.
                            if ((fragment.selectedDesign = (MyDesign) item).getJsonListObjArrayList() != null
                                    && fragment.selectedDesign.getJsonListObjArrayList().size() > 0) {
                                ArrayList<JsonListObj> pages = new ArrayList<>();
                                Iterator<JsonListObj> iterator = fragment.selectedDesign.getJsonListObjArrayList().iterator();
                                boolean canvasUpdated = false;
                                // The iterator was taken from the list the design held before the
                                // loop, so the loop walks that list while each pass hands the
                                // growing pages list to the design. The last pass gives the design
                                // every non-null page, and null entries are dropped.
                                while (iterator.hasNext()) {
                                    JsonListObj page = iterator.next();
                                    if (page != null) {
                                        // pages saved without a canvas size get one from their own dimensions
                                        if (page.getCanvasHeight().floatValue() == 0.0F
                                                || page.getCanvasWidth().floatValue() == 0.0F) {
                                            // calculateCanvasSize writes its result into the
                                            // fragment's canvasWidth and canvasHeight, which are
                                            // read straight afterwards. The order matters, and
                                            // note that height is passed before width. A null
                                            // canvas size throws on floatValue and is caught
                                            // below.
                                            ShareFragment.calculateCanvasSize(fragment, fragment.activity, page.getHeight(), page.getWidth());
                                            page.setCanvasWidth(fragment.canvasWidth);
                                            page.setCanvasHeight(fragment.canvasHeight);
                                            canvasUpdated = true;
                                        }
                                        // Every non-null page is kept, whether or not its size was
                                        // changed.
                                        pages.add(page);
                                    }
                                    MyDesign design = fragment.selectedDesign;
                                    if (design != null) {
                                        design.setJsonListObjArrayList(pages);
                                    }
                                }
                                // The fixed sizes are written back only when some page changed,
                                // both helpers exist, the re-edit id is non-null and not -1, and a
                                // row with that id exists at
                                // BusinessCardContentProvider.CONTENT_URI. Example: a design with
                                // id 7 whose only page had a zero canvas is saved under 7. With id
                                // -1 the fix stays in memory only.
                                if (canvasUpdated && fragment.databaseUtils != null && fragment.designDao != null
                                        && fragment.selectedDesign.getReEdit_Id() != null
                                        && fragment.selectedDesign.getReEdit_Id().intValue() != -1
                                        && fragment.databaseUtils.exists(BusinessCardContentProvider.CONTENT_URI, "id",
                                        (long) fragment.selectedDesign.getReEdit_Id().intValue())) {
                                    CanvasHelper designDao = fragment.designDao;
                                    String json = fragment.getGson().toJson(fragment.selectedDesign);
                                    // The whole design, including every page, is serialized with
                                    // Gson and stored under the re-edit id.
                                    designDao.updateDesign(fragment.selectedDesign.getReEdit_Id(), json);
                                }
                            }
                            // openMode is set before openSelectedCard runs. This happens whether
                            // or not any page was normalized or saved.
                            fragment.openMode = 1;
                            ((NEWBusinessCardMainActivity) fragment.activity).openSelectedCard();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 6:
            case 7:
            case 8:
            case 9:
                return;
            case 10: {
                // Text background pick: the gradient is forwarded with -1, an empty string and 2
                // as given. The item is cast only when a listener exists.
                PlayerListener listener = ((GradientColorPickerFragment) owner).gradientHelper;
                if (listener != null) {
                    listener.onTextBackgroundPicked(-1, (GradientColor) item, "", 2);
                }
                return;
            }
            // Kind 11, the text panel's Blend list (FilterAdapter), hands on the tapped blend's name.
            case 11:
                // Re-dispatches the blend name through the String overload, where kind 11 casts
                // owner to BackgroundFilterFragment3 and drops empty names. There is no try here,
                // so a null or non-FilterItem item throws to the caller.
                onItemClick(position, ((FilterItem) item).getFilterName());
                break;
            case 12: {
                JsonListObj template;
                int isFree;
                try {
                    // instanceof already rejects null. Any other type ends the tap without effect.
                    if (item == null || !(item instanceof JsonListObj)) {
                        break;
                    }
                    item.toString();
                    template = (JsonListObj) item;
                    isFree = template.getIsFree();
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
                // This cast sits outside the try, so a wrong owner type for kind 12 propagates to
                // the caller instead of being printed.
                TextEffectListFragment fragment = (TextEffectListFragment) owner;
                try {
                    // Paid templates (isFree 0) send users without the purchase to signup screen
                    // 3, and textJson is left unchanged.
                    if (isFree == 0 && !SessionManager.getInstance().isPurchasedAdFree()) {
                        Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("come_from", "pro_card");
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        fragment.startActivity(intent);
                        break;
                    }
                    // textJson is set only for templates the user may use. Fetching by id happens
                    // only when the template carries a json id; otherwise the template is stored
                    // and nothing is loaded.
                    fragment.textJson = template;
                    if (template.getJsonId() != null) {
                        TextEffectListFragment.fetchJsonById(fragment, fragment.textJson.getJsonId());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            // Every kind outside 0 to 12 lands here, so the owner must then be a
            // GradientListFragment.
            default: {
                // Text fill: forwards the gradient with -1, an empty string and 2. The listener
                // null check means a missing listener drops the tap.
                PlayerListener listener = ((GradientListFragment) owner).pickerListener;
                if (listener != null) {
                    listener.onTextFillChanged(-1, (GradientColor) item, "", 2);
                }
                return;
            }
        }
    }

    /**
     * View-based taps. In the shown code only kinds 5 and 6 act; the position argument is not
     * read.
     */
    @Override
    public final void onItemClick(View view, int position) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5: {
                // Opens BaseFragmentActivity on screen 2 from the ShareFragment's activity.
                ShareFragment fragment = (ShareFragment) owner;
                Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                // The new-design card: the size picker (screen 2), opened with no come_from
                // bundle.
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                fragment.startActivity(intent);
                break;
            }
            case 6:
                // A null view ends the call before the owner is cast or the guard is touched.
                if (view != null) {
                    MyArtFragment fragment = (MyArtFragment) owner;
                    // debounce repeated taps
                    if (!fragment.isLoading) {
                        fragment.isLoading = true;
                        Handler handler = fragment.handler;
                        if (handler != null) {
                            ClickResetTask loadRunnable = fragment.loadRunnable;
                            if (loadRunnable != null) {
                                handler.postDelayed(loadRunnable, 500L);
                            }
                        }
                        // Users without the ad-free purchase go through openAdBeforeLaunchGallery,
                        // and buyers open the single-image gallery directly. Both are static
                        // helpers that take the fragment.
                        if (!SessionManager.getInstance().isPurchasedAdFree()) {
                            MyArtFragment.openAdBeforeLaunchGallery(fragment);
                        } else {
                            MyArtFragment.openGalleryForSingleImage(fragment);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * The String carries a different meaning per kind: a background value for 3, a file path for 6
     * and 7, a message for 8, a filter name for 9, and a blend name for 11. Kind 10 ignores it.
     */
    @Override
    public final void onItemClick(int position, String id) {
        ProgressFragment2 owner = this.owner;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return;
            case 3: {
                BackgroundFragment fragment = (BackgroundFragment) owner;
                // selectedValue is stored even when the fragment is detached or its activity
                // unusable. Only the step that follows needs both.
                fragment.selectedValue = id;
                // currentValue mirrors the selection and the listener is told (-1, value, false)
                // only while the activity is usable and the fragment attached. Otherwise the pick
                // is kept only in selectedValue.
                if (AppUtils.isContextUsable(fragment.activity) && fragment.isAdded()) {
                    String value = fragment.currentValue = fragment.selectedValue;
                    PlayerListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onTrackInfoChanged(-1, value, false);
                        return;
                    }
                }
                return;
            }
            case 4:
            case 5:
                break;
            case 6: {
                MyArtFragment fragment = (MyArtFragment) owner;
                // The target folder is created on demand, so the copy below has somewhere to go.
                if (!fragment.getStorageUtils().isDirExists(fragment.imageDirPath)) {
                    fragment.getStorageUtils().createDir(fragment.imageDirPath);
                }
                // copy the picked image into the app's own image folder once
                String fileName = FileUtils.getFileName(id);
                // The destination is joined from imageDirPath, File.separator and the picked
                // file's name, so it depends only on the file name, not on the source folder.
                String targetPath = CommonUtils.appendAndBuild(new StringBuilder().append(fragment.imageDirPath), File.separator, fileName);
                // An existing file with the same name is reused as is and not overwritten, so two
                // different pictures that share a file name resolve to the first copy.
                if (!fragment.getStorageUtils().isFileExists(targetPath)) {
                    StorageUtils storageUtils = fragment.getStorageUtils();
                    String sourcePath = FileUtils.getFile(id).getAbsolutePath();
                    storageUtils.copyFile(sourcePath, targetPath);
                }
                // The Uri of the local copy is stored before the ad check. Without the purchase,
                // this method only requests an INSIDE_EDITOR interstitial with the fragment as
                // callback and does not call applyImage itself.
                fragment.selectedImageUri = FileUtils.pathToUri(targetPath);
                if (SessionManager.getInstance().isPurchasedAdFree()) {
                    fragment.applyImage(fragment.selectedImageUri);
                    break;
                }
                if (AppUtils.isContextUsable(fragment.activity)) {
                    AdManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdPlacement.INSIDE_EDITOR, false);
                }
                break;
            }
            case 7: {
                StickerSearchFragment target1 = (StickerSearchFragment) owner;
                // Tap guard: a busy fragment ignores the pick. The flag is set here and cleared
                // only by whatever the posted refreshTask does.
                if (target1.isBusy) return;
                target1.isBusy = true;
                Handler handler = target1.handler;
                if (handler != null) {
                    DeferredAction refreshTask = target1.refreshTask;
                    if (refreshTask != null) {
                        handler.postDelayed(refreshTask, 500L);
                    }
                }

                // The path and image id are stored before the access decision, so both are in
                // place for the ad, crop and reward steps that follow.
                target1.croppedImagePath = id;
                // position must be a valid index into stickerItems. This part is not in a try, so
                // a bad index throws to the caller.
                target1.imageId = String.valueOf(target1.stickerItems.get(position).getImgId());
                // rewardPending is true for free stickers (isFree 1) or for buyers, and false
                // otherwise. Example: a paid sticker for a user without the purchase gives false,
                // and unless its id is a stored tag the purchase dialog opens.
                if (((StickerItem2) target1.stickerItems.get(position)).getIsFree() == 1 || SessionManager.getInstance().isPurchasedAdFree()) {
                    target1.rewardPending = true;
                } else {
                    target1.rewardPending = false;
                }
                // Access is granted by rewardPending or by StickerSearchFragment.isStoredTag on
                // the image id. A free sticker for a user without the purchase still passes
                // through the interstitial branch below.
                if (target1.rewardPending || StickerSearchFragment.isStoredTag(target1.imageId)) {
                    // When launched from the collage grid, the path goes back through the collage
                    // activity's static sharedState and this activity finishes. If sharedState is
                    // null, nothing happens and the screen stays open.
                    if (target1.cameFromCollageGrid) {
                        if (AppUtils.isContextUsable(target1.activity)) {
                            // hand the chosen path back to the collage screen
                            CollageState imageListener = ObCollageGrid_CollageActivity.sharedState;
                            if (imageListener != null) {
                                imageListener.setImagePath(target1.croppedImagePath);
                                target1.activity.finish();
                            }
                        }
                    } else {
                        // Outside the collage flow, buyers go straight to cropOrFinish. Other
                        // users get an INSIDE_EDITOR interstitial with the fragment as callback,
                        // and only if the activity is usable.
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            target1.cropOrFinish();
                        } else {
                            if (AppUtils.isContextUsable(target1.activity)) {
                                AdManager.getInstance().showInterstitialAd(target1.activity, target1, AdPlacement.INSIDE_EDITOR, false);
                            }
                        }
                    }
                } else {
                    try {
                        Dialog dialog = target1.dialog;
                        // A new purchase dialog is built only when none is showing and the
                        // activity is usable, so repeated picks do not stack dialogs.
                        if ((dialog == null || !dialog.isShowing()) && AppUtils.isContextUsable(target1.activity)) {
                            LayoutInflater mInflater = LayoutInflater.from(target1.activity);
                            View mView = mInflater.inflate(R.layout.dialog_purchase, null);
                            CardView btnWatchVideo = mView.findViewById(R.id.btnWatchVideo);
                            CardView btnBuyPro = mView.findViewById(R.id.btnPremium);
                            ImageView btnClose = mView.findViewById(R.id.btnClose);
                            // The retry progress view is kept on the fragment so code outside this
                            // method can reach it after the dialog is built.
                            target1.rewardProgress = mView.findViewById(R.id.progressRewardRetry);
                            TextView dialogTitle = mView.findViewById(R.id.dialog_title);
                            TextView txtTerms = mView.findViewById(R.id.txtTerms);
                            TextView txtItemLabel = mView.findViewById(R.id.txtItemLabel);
                            ImageView imgDrawable = mView.findViewById(R.id.imgDrawable);
                            txtItemLabel.setText(target1.getResources().getString(R.string.watchvideo_btn_text_background));

                            String text_term_long = target1.getString(R.string.terms_n_cond_bg);
                            String text_dialog_title = target1.getString(R.string.unlimited_backgrounds);
                            String text_term_note = target1.getString(R.string.term_note_temp);
                            String text_one_free_background = target1.getString(R.string.one_free_bg);

                            imgDrawable.setImageResource(R.drawable.dialog_unlimited_bg);
                            dialogTitle.setText(text_dialog_title);

                            // The terms text is styled in three spans: the term_note string in red
                            // and bold where it first appears, and a bold run placed by length
                            // just after term_note_temp.
                            SpannableString ss = new SpannableString(text_term_long);

                            // An empty terms string is set as plain text, so setSpan is never
                            // called on it.
                            if (ss.length() > 0) {
                                String text_red_str = target1.getString(R.string.term_note);
                                try {
                                    // If term_note does not occur in the long terms, indexOf gives
                                    // -1. setSpan then throws, and the catch below falls back to
                                    // the plain text.
                                    ss.setSpan(new ForegroundColorSpan(Color.RED), text_term_long.indexOf(text_red_str), text_term_long.indexOf(text_red_str) + text_red_str.length(), 0);
                                    // The bold run starts one character past term_note_temp's
                                    // length and spans one_free_bg's length. Example: lengths 10
                                    // and 6 bold characters 11 to 16. A string too short for that
                                    // range throws and falls back to plain text.
                                    ss.setSpan(new StyleSpan(Typeface.BOLD), text_term_note.length() + 1, text_term_note.length() + text_one_free_background.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ss.setSpan(new StyleSpan(Typeface.BOLD), text_term_long.indexOf(text_red_str), text_term_long.indexOf(text_red_str) + text_red_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtTerms.setText(ss);
                                } catch (Throwable th) {
                                    txtTerms.setText(text_term_long);
                                    th.printStackTrace();
                                }
                            } else {
                                txtTerms.setText(text_term_long);
                            }

                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(target1.activity);
                            alertDialogBuilder.setView(mView);
                            // The created dialog is stored on the fragment, which is what the
                            // isShowing check above reads on the next pick.
                            target1.dialog = alertDialogBuilder.create();
                            if (AppUtils.isContextUsable(target1.activity))
                                target1.dialog.show();
                            // The window background is made transparent after show, and only when
                            // the dialog has a window. An outside touch does not dismiss it.
                            if (target1.dialog.getWindow() != null) {
                                target1.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            target1.dialog.setCanceledOnTouchOutside(false);

                            // Close and buy share ClickListenerPurchaseDialog, told apart by 2 and
                            // 3. Watch-video gets ViewClickHandler with the close button, so that
                            // handler has the button available.
                            btnClose.setOnClickListener(new ClickListenerPurchaseDialog(target1, 2));
                            btnBuyPro.setOnClickListener(new ClickListenerPurchaseDialog(target1, 3));
                            btnWatchVideo.setOnClickListener(new ViewClickHandler(5, target1, btnClose));
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return;
            }
            case 8:
                // Empty messages are not forwarded. There is no null check on id.
                if (!id.isEmpty()) {
                    PlayerListener listener = ((PlayerFragment2) owner).PlayerFragment2_listener;
                    if (listener != null) {
                        listener.onMessageChanged(id);
                    }
                }
                return;
            case 9: {
                FilterFragment target2 = (FilterFragment) owner;
                if (AppUtils.isContextUsable(target2.activity) && target2.isAdded()) {
                    // Unlike kind 3, the filter name is stored only while the activity is usable
                    // and the fragment attached. The listener receives 50 with the name.
                    target2.selectedFilterName = id;
                    PlayerListener listener = target2.selectionListener;
                    if (listener != null) {
                        listener.onFilterApplied(50, id);
                    }
                }
                return;
            }
            case 10: {
                // Forwards option 4 regardless of the String and position passed in.
                PlayerListener listener = ((GradientColorPickerFragment) owner).gradientHelper;
                if (listener != null) {
                    listener.onTextBackgroundOption(4);
                }
                return;
            }
            case 11:
                if (!id.isEmpty()) {
                    // The blend name comes from the kind 11 Object path above, or from a direct
                    // String callback.
                    PlayerListener listener = ((BackgroundFilterFragment3) owner).helper;
                    if (listener != null) {
                        listener.onBlendModeSelected(id);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Binds one owner fragment and one kind for the adapter's lifetime. Nothing checks here that
     * they match.
     */
    public ItemEventAdapter(ProgressFragment2 target, int kind) {
        this.kind = kind;
        owner = target;
    }

    private void stubViewGradientColor(int position, View view) {
    }

    private void stubObjectBackground(int position, Object item) {
    }

    private void stubBundleGradientColor(int position, Bundle bundle) {
    }

    private void stubViewGradient(int position, View view) {
    }

    private void stubObjectMyArt(int position, Object item) {
    }

    private void stubBundleGradient(int position, Bundle bundle) {
    }

    private void stubViewCardTemplate(int position, View view) {
    }

    private void stubObjectStickerSearch(int position, Object item) {
    }

    private void stubBundleCardTemplate(int position, Bundle bundle) {
    }

    private void stubViewBackground(int position, View view) {
    }

    private void stubBundleBackground(int position, Bundle bundle) {
    }

    private void stubViewNewCardTemplate(int position, View view) {
    }

    private void stubObjectPlayer(int position, Object item) {
    }

    private void stubBundleNewCardTemplate(int position, Bundle bundle) {
    }

    private void stubViewStickerSearch(int position, View view) {
    }

    private void stubStringGradientColor(int position, String id) {
    }

    private void stubBundleShare(int position, Bundle bundle) {
    }

    private void stubViewPlayer(int position, View view) {
    }

    private void stubStringGradient(int position, String id) {
    }

    private void stubBooleanCardTemplate(int position, Boolean isSelected) {
    }

    private void stubBooleanNewCardTemplate(int position, Boolean isSelected) {
    }

    private void stubBooleanStickerSearch(int position, Boolean isSelected) {
    }

    private void stubBooleanPlayer(int position, Boolean isSelected) {
    }

    private void stubBooleanMessageEdit(int position, Boolean isSelected) {
    }

    private void stubBooleanTemplateList(int position, Boolean isSelected) {
    }

    private void stubBundleMyArt(int position, Bundle bundle) {
    }

    private void stubViewFilter(int position, View view) {
    }

    private void stubStringCardTemplate(int position, String id) {
    }

    private void stubBundleStickerSearch(int position, Bundle bundle) {
    }

    private void stubViewGradientColorPicker(int position, View view) {
    }

    private void stubStringNewCardTemplate(int position, String id) {
    }

    private void stubBundlePlayer(int position, Bundle bundle) {
    }

    private void stubViewMessageEdit(int position, View view) {
    }

    private void stubStringShare(int position, String id) {
    }

    private void stubBundleFilter(int position, Bundle bundle) {
    }

    private void stubViewTemplateList(int position, View view) {
    }

    private void stubObjectFilter(int position, Object item) {
    }

    private void stubBundleGradientColorPicker(int position, Bundle bundle) {
    }

    private void stubViewGradientPalette(int position, View view) {
    }

    private void stubStringTemplateList(int position, String id) {
    }

    private void stubBundleMessageEdit(int position, Bundle bundle) {
    }

    private void stubStringGradientPalette(int position, String id) {
    }

    private void stubBundleTemplateList(int position, Bundle bundle) {
    }

    private void stubObjectMessageEdit(int position, Object item) {
    }

    private void stubBundleGradientPalette(int position, Bundle bundle) {
    }

    /**
     * Kinds 0, 1, 10 and the default open a gradient color picker for buyers. Kinds 3 and 9 clear
     * a selection, 5 opens a design action sheet, and 6 asks to confirm a delete. The isSelected
     * argument is not read in any branch.
     */
    @Override
    public final void onItemChecked(int position, Boolean isSelected) {
        ProgressFragment2 owner = this.owner;
        switch (kind) {
            case 0: {
                // Buyers get the picker. Others are sent to signup screen 3 with come_from
                // gradient, but only when the activity is usable.
                boolean purchased = SessionManager.getInstance().isPurchasedAdFree();
                GradientColorFragment target1 = (GradientColorFragment) owner;
                if (purchased) {
                    // The picker's result goes to a VideoEventAdapter built on this fragment with
                    // code 4.
                    ColorPickerFragment colorPickerFragment2 = ColorPickerFragment.newInstance(target1.activity, ColorPickerFragment.THEME_DEFAULT);
                    colorPickerFragment2.colorListener = new VideoEventAdapter(target1, 4);
                    // The picker is seeded from the static BorderSettings.gradientColor. With no
                    // saved gradient it falls back to type 1.
                    GradientColor gradient = BorderSettings.gradientColor;
                    if (gradient != null) {
                        colorPickerFragment2.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                        // Saved types 0, 1 and 2 map to picker types 1, 2 and 3. Any other saved
                        // type leaves the picker's type as newInstance set it.
                        switch (BorderSettings.gradientColor.getGradientType()) {
                            case 0:
                                colorPickerFragment2.setGradientType(1);
                                break;
                            case 1:
                                colorPickerFragment2.setGradientType(2);
                                break;
                            case 2:
                                colorPickerFragment2.setGradientType(3);
                                break;
                        }
                    } else {
                        colorPickerFragment2.setGradientType(1);
                    }
                    colorPickerFragment2.setCancelable(false);
                    // The picker is built on every tap but shown only if more than 1000 ms have
                    // passed since the last shown one. Example: a tap at 5000 ms shows it and
                    // records 5000; a tap at 5600 ms gives 600, so that picker is discarded
                    // unshown.
                    if (SystemClock.elapsedRealtime() - target1.lastUpdateTime > 1000L) {
                        target1.lastUpdateTime = SystemClock.elapsedRealtime();
                        colorPickerFragment2.show();
                    }
                } else if (AppUtils.isContextUsable(target1.activity)) {
                    Intent intent = new Intent(target1.activity, BaseFragmentActivity.class);
                    CommonUtils.putBundleExtra("come_from", "gradient", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    target1.startActivity(intent);
                }
                return;
            }
            case 1: {
                boolean purchased = SessionManager.getInstance().isPurchasedAdFree();
                GradientFragment target6 = (GradientFragment) owner;
                if (purchased) {
                    // Same flow as kind 0, but with a Wrapper callback with code 9, the static
                    // EditorDefaults.lastGradient as seed, and lastClickTime for the 1000 ms
                    // throttle.
                    ColorPickerFragment colorPickerFragment1 = ColorPickerFragment.newInstance(target6.activity, ColorPickerFragment.THEME_DEFAULT);
                    colorPickerFragment1.colorListener = new Wrapper(target6, 9);
                    colorPickerFragment1.setCancelable(false);
                    GradientColor gradient = EditorDefaults.lastGradient;
                    if (gradient != null) {
                        colorPickerFragment1.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                        switch (EditorDefaults.lastGradient.getGradientType()) {
                            case 0:
                                colorPickerFragment1.setGradientType(1);
                                break;
                            case 1:
                                colorPickerFragment1.setGradientType(2);
                                break;
                            case 2:
                                colorPickerFragment1.setGradientType(3);
                                break;
                        }
                    } else {
                        colorPickerFragment1.setGradientType(1);
                    }
                    if (SystemClock.elapsedRealtime() - target6.lastClickTime > 1000L) {
                        target6.lastClickTime = SystemClock.elapsedRealtime();
                        colorPickerFragment1.show();
                    }
                } else if (AppUtils.isContextUsable(target6.activity)) {
                    Intent intent = new Intent(target6.activity, BaseFragmentActivity.class);
                    CommonUtils.putBundleExtra("come_from", "gradient", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    target6.startActivity(intent);
                }
                return;
            }
            case 2:
                return;
            case 3: {
                BackgroundFragment target2 = (BackgroundFragment) owner;
                // Clears the background: the listener gets an empty value, and the inner list is
                // redrawn so no row stays marked. selectedValue and currentValue are not touched
                // here.
                PlayerListener listener = target2.listener;
                if (listener != null) {
                    listener.onTrackInfoChanged(-1, "", false);
                }
                RecyclerView.Adapter innerAdapter = target2.innerAdapter;
                if (innerAdapter != null) {
                    innerAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 4:
                return;
            case 5: {
                ShareFragment fragment = (ShareFragment) owner;
                if (!fragment.isBusy) {
                    fragment.isBusy = true;
                    // Same tap guard as kind 5's tap path. The action sheet below is shown even
                    // when the design lookup fails.
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        ClickResetTask resetTask = fragment.resetTask;
                        if (resetTask != null) {
                            handler.postDelayed(resetTask, 500L);
                        }
                    }
                    // A position of -1 skips cloning and normalization, and the sheet then works
                    // from whatever selectedDesign already held.
                    if (position != -1) {
                        try {
                            ArrayList designs = fragment.designList;
                            // An index outside designList throws inside this try, is printed, and
                            // the sheet still opens with the previous selection.
                            if (designs != null && designs.size() > 0 && fragment.designList.get(position) != null) {
                                // The stored item is cloned before it becomes selectedDesign. The
                                // page normalization and the optional save then follow the same
                                // rules as kind 5's tap path.
                                MyDesign design = ((MyDesign) fragment.designList.get(position)).clone();
                                fragment.selectedDesign = design;
                                if (design != null && design.getJsonListObjArrayList() != null
                                        && fragment.selectedDesign.getJsonListObjArrayList().size() > 0) {
                                    ArrayList<JsonListObj> pages = new ArrayList<>();
                                    Iterator<JsonListObj> iterator = fragment.selectedDesign.getJsonListObjArrayList().iterator();
                                    boolean canvasUpdated = false;
                                    while (iterator.hasNext()) {
                                        JsonListObj page = iterator.next();
                                        if (page != null) {
                                            // pages saved without a canvas size get one from their own dimensions
                                            if (page.getCanvasHeight().floatValue() == 0.0F
                                                    || page.getCanvasWidth().floatValue() == 0.0F) {
                                                ShareFragment.calculateCanvasSize(fragment, fragment.activity, page.getHeight(), page.getWidth());
                                                page.setCanvasWidth(fragment.canvasWidth);
                                                page.setCanvasHeight(fragment.canvasHeight);
                                                canvasUpdated = true;
                                            }
                                            pages.add(page);
                                        }
                                        MyDesign selected = fragment.selectedDesign;
                                        if (selected != null) {
                                            selected.setJsonListObjArrayList(pages);
                                        }
                                    }
                                    if (canvasUpdated && fragment.databaseUtils != null && fragment.designDao != null
                                            && fragment.selectedDesign.getReEdit_Id() != null
                                            && fragment.selectedDesign.getReEdit_Id().intValue() != -1
                                            && fragment.databaseUtils.exists(BusinessCardContentProvider.CONTENT_URI, "id",
                                            (long) fragment.selectedDesign.getReEdit_Id().intValue())) {
                                        CanvasHelper designDao = fragment.designDao;
                                        String json = fragment.getGson().toJson(fragment.selectedDesign);
                                        designDao.updateDesign(fragment.selectedDesign.getReEdit_Id(), json);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // Rows are looked up by id. Only the labels, the pro badges and the print and
                    // empty rows are null-checked before use.
                    View view = fragment.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null);
                    LinearLayoutCompat btnPrint = view.findViewById(R.id.btnPrint);
                    LinearLayoutCompat btnShare = view.findViewById(R.id.btnShare);
                    LinearLayoutCompat btnDelete = view.findViewById(R.id.btnDelete);
                    LinearLayoutCompat btnDuplicate = view.findViewById(R.id.btnDuplicate);
                    LinearLayoutCompat btnPreview = view.findViewById(R.id.btnPreview);
                    LinearLayoutCompat btnReEdit = view.findViewById(R.id.btnReEdit);
                    LinearLayoutCompat btnCanvasResize = view.findViewById(R.id.btnCanvasResize);
                    LinearLayoutCompat btnCanvasAutoResize = view.findViewById(R.id.btnCanvasAutoResize);
                    LinearLayoutCompat btnEmpty = view.findViewById(R.id.btnEmpty);
                    ImageView btnClose = view.findViewById(R.id.btnClose);
                    ImageView proLabelResize = view.findViewById(R.id.proLabelResize);
                    ImageView proLabelAutoResize = view.findViewById(R.id.proLabelAutoResize);
                    TextView txtAutoResize = view.findViewById(R.id.txtAutoResize);
                    TextView txtPrint = view.findViewById(R.id.txtPrint);
                    TextView txtShare = view.findViewById(R.id.txtShare);
                    TextView txtDelete = view.findViewById(R.id.txtDelete);
                    TextView txtDuplicate = view.findViewById(R.id.txtDuplicate);
                    TextView txtPreview = view.findViewById(R.id.txtPreview);
                    TextView txtReEdit = view.findViewById(R.id.txtReEdit);
                    TextView txtCanvasResize = view.findViewById(R.id.txtCanvasResize);
                    // Selecting each label starts its text scrolling when the layout sets a
                    // marquee ellipsis.
                    if (txtAutoResize != null) {
                        txtAutoResize.setSelected(true);
                    }
                    if (txtPrint != null) {
                        txtPrint.setSelected(true);
                    }
                    if (txtShare != null) {
                        txtShare.setSelected(true);
                    }
                    if (txtDelete != null) {
                        txtDelete.setSelected(true);
                    }
                    if (txtDuplicate != null) {
                        txtDuplicate.setSelected(true);
                    }
                    if (txtPreview != null) {
                        txtPreview.setSelected(true);
                    }
                    if (txtReEdit != null) {
                        txtReEdit.setSelected(true);
                    }
                    if (txtCanvasResize != null) {
                        txtCanvasResize.setSelected(true);
                    }
                    // The shared pageList and previewPathList are emptied and refilled only when
                    // both exist, from the design's current pages.
                    ArrayList pageList = fragment.pageList;
                    if (pageList != null) {
                        ArrayList previewPathList = fragment.previewPathList;
                        if (previewPathList != null) {
                            pageList.clear();
                            previewPathList.clear();
                            MyDesign design = fragment.selectedDesign;
                            if (design != null && design.getJsonListObjArrayList() != null) {
                                pageList.addAll(fragment.selectedDesign.getJsonListObjArrayList());
                            }
                            if (pageList.size() > 0) {
                                previewPathList.clear();
                                // preview each page from its saved file, else from its sample image
                                for (JsonListObj page : (ArrayList<JsonListObj>) pageList) {
                                    // A page's saved file is preferred over its sample image.
                                    // Pages with neither add no path, so previewPathList can be
                                    // shorter than pageList and its indexes need not line up.
                                    if (page != null) {
                                        String saveFilePath;
                                        if (page.getSaveFilePath() != null && !page.getSaveFilePath().isEmpty()) {
                                            saveFilePath = page.getSaveFilePath();
                                        } else if (page.getSampleImg() != null && !page.getSampleImg().isEmpty()) {
                                            saveFilePath = page.getSampleImg();
                                        } else {
                                            saveFilePath = "";
                                        }
                                        if (saveFilePath != null && !saveFilePath.isEmpty()) {
                                            previewPathList.add(saveFilePath);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The sheet uses the fragment's context field and, unlike the sticker purchase
                    // dialog, closes on an outside touch.
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, R.style.AppBottomSheetDialogTheme);
                    dialog.setContentView(view);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    // The pro badges on both resize rows are hidden for buyers and shown
                    // otherwise.
                    if (SessionManager.getInstance().isPurchasedAdFree()) {
                        if (proLabelResize != null) {
                            proLabelResize.setVisibility(View.GONE);
                        }
                        if (proLabelAutoResize != null) {
                            proLabelAutoResize.setVisibility(View.GONE);
                        }
                    } else {
                        if (proLabelResize != null) {
                            proLabelResize.setVisibility(View.VISIBLE);
                        }
                        if (proLabelAutoResize != null) {
                            proLabelAutoResize.setVisibility(View.VISIBLE);
                        }
                    }
                    // Print is hidden for multi-page designs whose export type is not 1, with the
                    // empty row set INVISIBLE so it keeps its space. Example: 3 pages and export
                    // type 0 hide print; 1 page shows print and removes the empty row. Export type
                    // 1 leaves both as inflated.
                    if (btnPrint != null && btnEmpty != null) {
                        MyDesign design = fragment.selectedDesign;
                        if (design != null && design.getExportType().intValue() != 1) {
                            if (fragment.selectedDesign.getJsonListObjArrayList() != null
                                    && fragment.selectedDesign.getJsonListObjArrayList().size() > 1) {
                                btnPrint.setVisibility(View.GONE);
                                btnEmpty.setVisibility(View.INVISIBLE);
                            } else {
                                btnPrint.setVisibility(View.VISIBLE);
                                btnEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Each action listener is given the fragment together with the sheet dialog.
                    // The resize row passes 0 and the auto-resize row passes 1 to the same
                    // listener class.
                    btnClose.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                    btnReEdit.setOnClickListener(new ReEditClickListener(fragment, dialog));
                    btnDelete.setOnClickListener(new DeleteClickListener(fragment, dialog));
                    btnDuplicate.setOnClickListener(new DuplicateClickListener(fragment, dialog));
                    btnShare.setOnClickListener(new ShareClickListener(fragment, dialog));
                    btnPrint.setOnClickListener(new PrintClickListener(fragment, dialog));
                    btnPreview.setOnClickListener(new PdfPreviewClickListener(fragment, dialog));
                    btnCanvasResize.setOnClickListener(new CanvasResizeClickListener(fragment, dialog, 0));
                    btnCanvasAutoResize.setOnClickListener(new CanvasResizeClickListener(fragment, dialog, 1));
                }
                return;
            }
            case 6: {
                // Delete asks for confirmation behind the usual tap guard. The dialog is shown
                // only while the activity is usable.
                MyArtFragment target3 = (MyArtFragment) owner;
                if (!target3.isLoading) {
                    target3.isLoading = true;
                    Handler handler = target3.handler;
                    if (handler != null) {
                        ClickResetTask loadRunnable = target3.loadRunnable;
                        if (loadRunnable != null) {
                            handler.postDelayed(loadRunnable, 500L);
                        }
                    }
                    try {
                        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("Delete !!", "Are you sure you want to delete this image? ", "Yes", "No");
                        // The listener keeps the tapped position and this adapter, so it has both
                        // available once the user confirms.
                        confirmDialog.dialogListener = new DeleteConfirmListener(position, 4, this);
                        if (AppUtils.isContextUsable(target3.activity)) {
                            ConfirmDialog.showDialog(confirmDialog, target3.activity);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 7:
            case 8:
                return;
            case 9: {
                FilterFragment target4 = (FilterFragment) owner;
                // Clears the filter: the listener gets -1 with an empty name, and the filter list
                // is redrawn. selectedFilterName is not changed here.
                PlayerListener listener = target4.selectionListener;
                if (listener != null) {
                    listener.onFilterApplied(-1, "");
                }
                RecyclerView.Adapter innerAdapter = target4.filterAdapter;
                if (innerAdapter != null) {
                    innerAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                boolean purchased = SessionManager.getInstance().isPurchasedAdFree();
                GradientColorPickerFragment target5 = (GradientColorPickerFragment) owner;
                if (purchased) {
                    // Same flow as kind 0, with an ActivityCallbackHandler callback with code 25,
                    // EditorDefaults.pendingGradient as seed, and lastTapTime for the throttle.
                    ColorPickerFragment colorPickerFragment3 = ColorPickerFragment.newInstance(target5.activity, ColorPickerFragment.THEME_DEFAULT);
                    colorPickerFragment3.colorListener = new ActivityCallbackHandler(target5, 25);
                    colorPickerFragment3.setCancelable(false);
                    GradientColor gradient = EditorDefaults.pendingGradient;
                    if (gradient != null) {
                        colorPickerFragment3.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                        switch (EditorDefaults.pendingGradient.getGradientType()) {
                            case 0:
                                colorPickerFragment3.setGradientType(1);
                                break;
                            case 1:
                                colorPickerFragment3.setGradientType(2);
                                break;
                            case 2:
                                colorPickerFragment3.setGradientType(3);
                                break;
                        }
                    } else {
                        colorPickerFragment3.setGradientType(1);
                    }
                    if (SystemClock.elapsedRealtime() - target5.lastTapTime > 1000L) {
                        target5.lastTapTime = SystemClock.elapsedRealtime();
                        colorPickerFragment3.show();
                    }
                } else if (AppUtils.isContextUsable(target5.activity)) {
                    Intent intent = new Intent(target5.activity, BaseFragmentActivity.class);
                    CommonUtils.putBundleExtra("come_from", "gradient", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    target5.startActivity(intent);
                }
                return;
            }
            case 11:
            case 12:
                break;
            default: {
                // Same flow again for the default kind. It reads the activity through
                // getActivity() instead of a field, uses handler code 28 and
                // EditorDefaults.selectedGradient, and throttles on lastUpdateTime.
                boolean purchased = SessionManager.getInstance().isPurchasedAdFree();
                GradientListFragment target7 = (GradientListFragment) owner;
                if (purchased) {
                    ColorPickerFragment colorPickerFragment4 = ColorPickerFragment.newInstance(target7.getActivity(), ColorPickerFragment.THEME_DEFAULT);
                    colorPickerFragment4.colorListener = new ActivityCallbackHandler(target7, 28);
                    colorPickerFragment4.setCancelable(false);
                    GradientColor gradient = EditorDefaults.selectedGradient;
                    if (gradient != null) {
                        colorPickerFragment4.setColors(AppUtils.parseColorArray(gradient.getColorList()));
                        switch (EditorDefaults.selectedGradient.getGradientType()) {
                            case 0:
                                colorPickerFragment4.setGradientType(1);
                                break;
                            case 1:
                                colorPickerFragment4.setGradientType(2);
                                break;
                            case 2:
                                colorPickerFragment4.setGradientType(3);
                                break;
                        }
                    } else {
                        colorPickerFragment4.setGradientType(1);
                    }
                    if (SystemClock.elapsedRealtime() - target7.lastUpdateTime > 1000L) {
                        target7.lastUpdateTime = SystemClock.elapsedRealtime();
                        colorPickerFragment4.show();
                    }
                    // Buyers leave here, so the signup branch below runs only without the
                    // purchase.
                    break;
                }
                // Without the purchase, signup screen 3 opens with come_from gradient only if the
                // host activity is usable.
                if (AppUtils.isContextUsable(target7.getActivity())) {
                    Intent intent = new Intent(target7.getActivity(), BaseFragmentActivity.class);
                    CommonUtils.putBundleExtra("come_from", "gradient", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    target7.startActivity(intent);
                }
                break;
            }
        }
    }
}
