/*
 * Reacts to a finished bitmap load in one of two ways, chosen by type. Type 0 caches a pattern
 * image under the app's files folder and records its path and id on a PatternListFragment. It then
 * shows a purchase dialog, opens the pattern screen, or finishes with the selection, possibly
 * after an interstitial ad. Any other type records the image URL and id as a cached IconItem2 and
 * hands it to a background task.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class ImageLoadCallback5 extends SizeTarget {

   /**
    * 0 selects the pattern branch; any other value selects the icon branch.
    */
   public final int type;
   /**
    * A PatternListFragment for type 0 and a CatalogSync otherwise; a mismatch throws
    * ClassCastException in loadModel.
    */
   public final Object target;
   /**
    * imageUrl serves as the fallback path or the sample image, and jsonId as the pattern or icon
    * id.
    */
   public final String imageUrl;
   public final int jsonId;

   public ImageLoadCallback5(Object target, String imageUrl, int i, int type) {
      this.type = type;
      this.target = target;
      this.imageUrl = imageUrl;
      this.jsonId = i;
   }

   @Override
   public final void loadModel(Object bitmap, Filter2 filter) {
      switch (this.type) {
         case 0: {
            Bitmap bitmap2 = (Bitmap) bitmap;
            PatternListFragment patternListFragment = (PatternListFragment) this.target;
            // When the activity is invalid or imageHelper is null, nothing is written, and
            // imageUrl itself becomes imagePath.
            boolean isValid = AppUtils.isContextValid(patternListFragment.activity);
            String strSaveBitmapToFile = this.imageUrl;
            if (isValid && patternListFragment.imageHelper != null) {
               String fileName = AppFileUtils.getFileName(strSaveBitmapToFile);
               String patternDir = patternListFragment.activity.getFilesDir().getAbsolutePath() + "/" + BusinessCardApplication.PATTEN_ROOT_FOLDER;
               String strEnsureDirectory = ListUtils.ensureDirectory(patternDir);
               String strJoinPath = StringUtils.joinPath(strEnsureDirectory, File.separator, fileName);
               // An existing file of the same name is reused, not overwritten; otherwise the
               // bitmap is saved into patternDir.
               if (!StorageHelper.fileExists(strJoinPath)) {
                  strSaveBitmapToFile = AppFileUtils.ensureFileScheme(AppFileUtils.saveBitmapToFile(patternListFragment.activity, bitmap2, patternDir, fileName));
               } else {
                  strSaveBitmapToFile = AppFileUtils.ensureFileScheme(strJoinPath);
               }
            }
            patternListFragment.imagePath = AppFileUtils.ensureFileScheme(strSaveBitmapToFile);
            String patternId = patternListFragment.parameterOne = String.valueOf(this.jsonId);
            // A locked pattern passes only if jsonId appears, compared as a string, in the
            // session's free id list, e.g. free ids 12 and 40 with jsonId 40 go straight to
            // selection.
            if (!patternListFragment.isFree) {
               String[] stickerFreeIds = SessionManager.getInstance().getStickerFreeIds();
               boolean isFreeId;
               if (stickerFreeIds != null && stickerFreeIds.length > 0) {
                  ArrayList<String> list = new ArrayList<>();
                  Collections.addAll(list, stickerFreeIds);
                  if (list.size() > 0) {
                     isFreeId = list.contains(patternId);
                  } else {
                     isFreeId = false;
                  }
               } else {
                  isFreeId = false;
               }
               if (!isFreeId) {
                  // A locked pattern shows the purchase dialog when rewarded ads are enabled,
                  // otherwise openPatternFragment runs; with no parent PatternFragment, nothing
                  // happens.
                  if (FeatureFlags.getInstance().isRewardedEnabled()) {
                     PatternFragment patternFragment = (PatternFragment) patternListFragment.getParentFragment();
                     if (patternFragment != null) {
                        try {
                           Dialog dialog = patternFragment.purchaseDialog;
                           // Returns early, so a second load does not stack another dialog over
                           // one already showing.
                           if (dialog != null && dialog.isShowing()) {
                              return;
                           }
                           View alertDialogLayout = LayoutInflater.from(patternFragment.activity53).inflate(R.layout.dialog_purchase, null);
                           View cardView = (CardView) alertDialogLayout.findViewById(R.id.btnWatchVideo);
                           View cardView2 = (CardView) alertDialogLayout.findViewById(R.id.btnPremium);
                           View imageView = (ImageView) alertDialogLayout.findViewById(R.id.btnClose);
                           patternFragment.adProgressView = (ProgressBar) alertDialogLayout.findViewById(R.id.progressRewardRetry);
                           TextView textView = (TextView) alertDialogLayout.findViewById(R.id.dialog_title);
                           TextView textView2 = (TextView) alertDialogLayout.findViewById(R.id.txtTerms);
                           TextView textView3 = (TextView) alertDialogLayout.findViewById(R.id.txtItemLabel);
                           ImageView imageView2 = (ImageView) alertDialogLayout.findViewById(R.id.imgDrawable);
                           textView.setText(R.string.unlimited_patterns);
                           textView3.setText(R.string.watchvideo_btn_text_pattern);
                           String string = patternFragment.getString(R.string.terms_n_cond_pattern);
                           imageView2.setImageResource(R.drawable.dialog_unlimited_pattern);
                           SpannableString spannableString = new SpannableString(string);
                           // Any exception while styling, such as indexOf returning -1 because
                           // term_note is absent, falls back to the plain terms text.
                           if (spannableString.length() > 0) {
                              try {
                                 String string2 = patternFragment.getString(R.string.term_note);
                                 String string3 = patternFragment.getString(R.string.term_note_temp);
                                 String string4 = patternFragment.getString(R.string.one_free_pattern);
                                 // The span end is term_note's length added to its start, so the
                                 // span covers term_note wherever it begins in the terms
                                 // text.
                                 spannableString.setSpan(new ForegroundColorSpan(-65536), string.indexOf(string2), string.indexOf(string2) + string2.length(), 0);
                                 // This range comes from string lengths, not from a search: it
                                 // starts one character past term_note_temp's length, e.g. lengths
                                 // 10 and 14 give 11 to 25.
                                 spannableString.setSpan(new StyleSpan(1), string3.length() + 1, string3.length() + string4.length() + 1, 33);
                                 spannableString.setSpan(new StyleSpan(1), string.indexOf(string2), string.indexOf(string2) + string2.length(), 33);
                                 textView2.setText(spannableString);
                              } catch (Throwable th) {
                                 textView2.setText(string);
                                 th.printStackTrace();
                              }
                           } else {
                              textView2.setText(string);
                           }
                           AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(patternFragment.activity53);
                           dialogBuilder.setView(alertDialogLayout);
                           patternFragment.purchaseDialog = dialogBuilder.create();
                           // The dialog is created and stored even when the activity is invalid;
                           // only show is skipped.
                           if (AppUtils.isContextValid(patternFragment.activity53)) {
                              patternFragment.purchaseDialog.show();
                           }
                           if (patternFragment.purchaseDialog.getWindow() != null) {
                              patternFragment.purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                           }
                           patternFragment.purchaseDialog.setCanceledOnTouchOutside(false);
                           // The three buttons share one listener class, with 0 for close, 1 for
                           // premium and 2 for watch video, matching the views they are set on.
                           imageView.setOnClickListener(new PatternDialogClickListener(patternFragment, 0));
                           cardView2.setOnClickListener(new PatternDialogClickListener(patternFragment, 1));
                           cardView.setOnClickListener(new PatternDialogClickListener(patternFragment, 2));
                           return;
                        } catch (Throwable th3) {
                           th3.printStackTrace();
                           return;
                        }
                     }
                     return;
                  }
                  patternListFragment.openPatternFragment();
                  return;
               }
            }
            // Free or unlocked patterns finish only while the fragment is added to a valid
            // activity and hosted in a PatternFragment.
            if (AppUtils.isContextValid(patternListFragment.getActivity()) && patternListFragment.isAdded()) {
               Fragment fragment = patternListFragment.getParentFragment();
               if (fragment != null && fragment instanceof PatternFragment) {
                  PatternFragment patternFragment = (PatternFragment) fragment;
                  // Ad-free buyers, or users with interstitials disabled, finish at once;
                  // otherwise the interstitial is requested with patternFragment passed along, and
                  // nothing happens if its activity is invalid.
                  if (SessionManager.getInstance().isPurchasedAdFree()) {
                     patternFragment.finishWithSelectedPattern();
                  } else if (!FeatureFlags.getInstance().isInterstitialEnabled()) {
                     patternFragment.finishWithSelectedPattern();
                  } else if (AppUtils.isContextValid(patternFragment.activity)) {
                     AdManager.getInstance().showInterstitialAd(patternFragment.activity, patternFragment, AdPlacement.INSIDE_EDITOR, false);
                  }
               }
            }
            return;
         }
         default: {
            Bitmap bitmap3 = (Bitmap) bitmap;
            try {
               IconItem2 iconItem2 = new IconItem2();
               // The item carries the URL, cache flag 1 and jsonId.
               iconItem2.setSampleImage(this.imageUrl);
               iconItem2.setIs_cache(1);
               iconItem2.setJsonId(this.jsonId);
               JsonIdSource jsonIdSource = ((CatalogSync) this.target).jsonIdSource;
               if (jsonIdSource != null) {
                  // AsyncTask.execute runs the TaskRunnable on the serial background executor, so
                  // submitted items run one at a time in order; the item is dropped when
                  // jsonIdSource is null.
                  AsyncTask.execute(new TaskRunnable(5, jsonIdSource, iconItem2));
               }
            } catch (Throwable th4) {
               th4.printStackTrace();
            }
            return;
         }
      }
   }
}
