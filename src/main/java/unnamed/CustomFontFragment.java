/*
 * Lets the user add custom font files. onAddCustomFontClick either starts a purchase, asks for
 * confirmation, or opens a file picker. openFilePicker stores a FilePicker with request code 7555
 * and the callback built in onViewCreated. onActivityResult then shows a progress dialog, gathers
 * the chosen URIs and hands them to a FileUploadTask that reports to that callback. A pro label
 * shows whenever the user is logged in but not enabled. releaseResources runs from both onDestroy
 * and onDetach and drops the activity, helper, picker and callback references.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomFontFragment extends BaseFragment3 {
    /**
     * Static, so every instance shares it; releaseResources sets it to null for all of them.
     */
    public static String TAG = "ObFontCustomFragment";
    /**
     * Created lazily by getDialogHelper from the attached activity.
     */
    public StorageHelper dialogHelper;
    public SessionCallbacks billingManager;
    public Activity activity;
    public LinearLayout rootView;
    public Button btnAddFont;
    public LinearLayout btnLayAddCustomFont;
    public LinearLayout proLabel;
    public FilePicker filePicker;
    public ListenerAdapter callback;
    /**
     * Set in onCreate to a fixed subfolder of FontConfigManager.fontsDir.
     */
    public String fontDirectory = "";

    // Pro users without a purchase go to the purchase flow; others pick a font file,
    // after a one-time confirmation dialog unless it was already accepted.
    public static void onAddCustomFontClick(CustomFontFragment fragment) {
        // Logged in but not enabled is the same test that shows the pro label. The purchase flow
        // launches only if billing callbacks exist and the fragment is still attached to a valid
        // activity.
        if (FontConfigManager.getInstance().isLoggedIn && !FontConfigManager.getInstance().isEnabled) {
            if (fragment.billingManager != null && ActivityUtils2.isActivityValid(fragment.getActivity()) && fragment.isAdded()) {
                fragment.billingManager.launchPurchaseFlow((BaseActivity) fragment.getActivity(), "", "");
            }
        } else if (SessionManager.getInstanceE().preferences.getBoolean("ob_font_is_confirmation", false)) {
            fragment.openFilePicker();
        } else {
            try {
                if (ActivityUtils2.isActivityValid(fragment.activity)) {
                    ConfirmDialogFragment2 alertDialogFragment = ConfirmDialogFragment2.newInstance(fragment.getString(StringIds2.ob_font_alert), fragment.getString(StringIds2.ob_font_dialog_msg),
                            fragment.getString(StringIds2.ob_font_accept), fragment.getString(StringIds2.ob_font_cancel));
                    alertDialogFragment.dialogClickListener = new ViewActionListener(fragment, 18);
                    // createDialog may return null, in which case the prompt is only logged and
                    // nothing is shown.
                    Dialog dialog = alertDialogFragment.createDialog(fragment.activity);
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        AppUtils.logVerbose("BaseDialogFragment", "show: dialog getting null.");
                    }
                }
            } catch (Throwable th) {
                // Any failure while building or showing the prompt, including getString on a
                // detached fragment, is printed and swallowed.
                th.printStackTrace();
            }
        }
    }

    /**
     * Runs twice per teardown, from onDestroy and from onDetach; each step checks for null, so the
     * second call only repeats assignments.
     */
    public final void releaseResources() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.dialogHelper != null) {
            this.dialogHelper = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (this.filePicker != null) {
            // Clearing the picker's callback first means nothing that reads it later reaches this
            // fragment. A FileUploadTask that already started keeps the listener it copied at
            // launch.
            this.filePicker.callback = null;
            this.filePicker = null;
        }
        if (this.callback != null) {
            this.callback = null;
        }
        if (this.fontDirectory != null) {
            this.fontDirectory = null;
        }
    }

    public final StorageHelper getDialogHelper() {
        if (this.dialogHelper == null) {
            // Uses this.activity, so it needs onAttach to have run; onCreate calls it, and
            // onCreate follows onAttach in the fragment lifecycle.
            this.dialogHelper = new StorageHelper(this.activity);
        }
        return this.dialogHelper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copied after super.onAttach, so this fragment keeps whatever the base class set there.
        this.activity = super.activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDialogHelper();
        this.fontDirectory = FontConfigManager.fontsDir + "/22071995";
        // May be null; onAddCustomFontClick checks it before launching a purchase.
        this.billingManager = FontConfigManager.getInstance().sessionCallbacks;
        FontConfigManager.getInstance().getClass();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both add buttons are used without null checks in onViewCreated, so the layout must
        // contain them.
        View inflate = layoutInflater.inflate(LayoutIds2.ob_font_custom_fragment, viewGroup, false);
        this.rootView = (LinearLayout) inflate.findViewById(ViewIds5.rootView);
        this.btnLayAddCustomFont = (LinearLayout) inflate.findViewById(ViewIds5.btnLayAddCustomFont);
        this.btnAddFont = (Button) inflate.findViewById(ViewIds5.btnAddCustomFont);
        this.proLabel = (LinearLayout) inflate.findViewById(ViewIds5.proLabel);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FontConfigManager instance = FontConfigManager.getInstance();
        if (instance.isLoggedIn && !instance.isEnabled) {
            LinearLayout linearLayout = this.proLabel;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout linearLayout2 = this.proLabel;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);
            }
        }
        this.btnAddFont.setOnClickListener(new HandlerClickListener(this, 0));
        this.btnLayAddCustomFont.setOnClickListener(new HandlerClickListener(this, 1));
        // The callback exists only from here on; openFilePicker copies it into the picker, so a
        // picker opened earlier would carry null.
        this.callback = new ListenerAdapter(this, 17);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ArrayList arrayList;
        ArrayList parcelableArrayListExtra;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker's request code 7555 with RESULT_OK is processed; every other result just
        // hides the progress bar.
        if (requestCode == 7555 && resultCode == Activity.RESULT_OK) {
            try {
                if (ActivityUtils2.isActivityValid(super.activity)) {
                    // An existing progress dialog is reused and shown again only if hidden. A new
                    // one takes the rounded style while a sync is in progress.
                    Dialog dialog = this.progressDialog;
                    if (dialog == null) {
                        if (FontConfigManager.getInstance().syncInProgress) {
                            this.progressDialog = new ProgressDialog(super.activity, ProgressDialogStyles.ObFontRoundedProgressDialog);
                        } else {
                            this.progressDialog = new ProgressDialog(super.activity);
                        }
                        this.progressDialog.setMessage(getString(StringIds2.ob_font_please_wait));
                        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        this.progressDialog.setIndeterminate(true);
                        this.progressDialog.setCancelable(false);
                        this.progressDialog.show();
                    } else if (!dialog.isShowing()) {
                        this.progressDialog.setMessage(getString(StringIds2.ob_font_please_wait));
                        this.progressDialog.show();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // hiddenProgressDialog is reset to 0 and dismissed whatever happens next.
            ProgressDialog progressDialog = this.hiddenProgressDialog;
            if (progressDialog != null) {
                progressDialog.setProgress(0);
                this.hiddenProgressDialog.dismiss();
            }
            FilePicker picker = this.filePicker;
            boolean uploadStarted = false;
            if (picker != null) {
                ArrayList pickedUris = new ArrayList();
                // URIs come from the data string when present, otherwise from each ClipData item.
                // Any "uris" extra is appended in both cases without removing duplicates; for
                // example, one direct pick plus a two-entry extra yields three entries.
                if (intent != null) {
                    if (intent.getDataString() != null) {
                        String dataString = intent.getDataString();
                        AppUtils.logDebug("ds", "handleFileData: " + dataString);
                        arrayList = pickedUris;
                        pickedUris.add(dataString);
                    } else {
                        arrayList = pickedUris;
                        if (intent.getClipData() != null) {
                            ClipData clipData = intent.getClipData();
                            AppUtils.logDebug("ds", "handleFileData: Multiple files with ClipData");
                            for (int index = 0; index < clipData.getItemCount(); index++) {
                                ClipData.Item itemAt = clipData.getItemAt(index);
                                AppUtils.logDebug("ds", "Item [" + index + "]: " + itemAt.getUri().toString());
                                arrayList.add(itemAt.getUri().toString());
                            }
                        }
                    }
                    if (intent.hasExtra("uris")) {
                        parcelableArrayListExtra = intent.getParcelableArrayListExtra("uris");
                        Iterator it = parcelableArrayListExtra.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((Uri) it.next()).toString());
                        }
                    }
                    // The upload starts only when AssetUtils.isAvailable accepts the picker's
                    // activity; otherwise uploadStarted stays false and the progress bar is hidden
                    // below.
                    if (AssetUtils.isAvailable(picker.getActivity())) {
                        Activity pickerActivity = picker.getActivity();
                        ArrayList mediaItems = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            // Every picked URI becomes a file-type item tagged with the Documents
                            // directory.
                            MediaItem2 mediaItem = new MediaItem2();
                            mediaItem.queryUri = (String) it2.next();
                            mediaItem.extra = Environment.DIRECTORY_DOCUMENTS;
                            mediaItem.type = "file";
                            mediaItems.add(mediaItem);
                        }
                        // The limit of 200 set in openFilePicker and the picker's callback travel
                        // with the task, and mode is fixed at 0.
                        FileUploadTask fileUploadTask = new FileUploadTask(picker.limit, pickerActivity, mediaItems);
                        fileUploadTask.listener = picker.callback;
                        fileUploadTask.mode = 0;
                        fileUploadTask.start();
                        uploadStarted = true;
                    }
                }
            }
            // When an upload has started, the progress dialog is left showing.
            if (!uploadStarted) {
                hideProgressBar_();
            }
        } else {
            hideProgressBar_();
        }
    }

    public final void showSnackBar(String message) {
        if (ActivityUtils2.isActivityValid(this.activity) && isAdded()) {
            Activity currentActivity = this.activity;
            // Only ObFontMainActivity supplies the views the snackbar anchors to, so any other
            // valid activity shows nothing. The log line runs only when the activity is invalid.
            if (currentActivity instanceof ObFontMainActivity) {
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) currentActivity;
                ActivityUtils2.showSnackbar(obFontMainActivity, obFontMainActivity.cancelButton, obFontMainActivity.anchorView, message);
            }
        } else {
            AppUtils.logInfo(TAG, "Hide SnackBar");
        }
    }

    public final void openFilePicker() {
        // The picker is stored before opening so that onActivityResult can use it. A
        // ConfigException from openPicker is printed, and the stored picker stays in place.
        FilePicker picker = new FilePicker(this, 7555);
        picker.mimeType = "*/*";
        picker.callback = this.callback;
        picker.limit = 200;
        this.filePicker = picker;
        try {
            picker.openPicker();
        } catch (ConfigException e) {
            e.printStackTrace();
            if (picker.callback != null) {
                ListenerAdapter listenerAdapter = picker.callback;
                e.getMessage();
                listenerAdapter.getClass();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FontConfigManager instance = FontConfigManager.getInstance();
        // Recomputed on each resume from the shared FontConfigManager state, using the same test
        // as onViewCreated.
        if (instance.isLoggedIn && !instance.isEnabled) {
            LinearLayout linearLayout = this.proLabel;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = this.proLabel;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(TAG, "onDestroy: ");
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(TAG, "onDestroyView: ");
        // Clears the button listener and view references when the view is torn down, leaving the
        // fragment itself alive until onDestroy.
        Button button = this.btnAddFont;
        if (button != null) {
            button.setOnClickListener((View.OnClickListener) null);
            this.btnAddFont = null;
        }
        LinearLayout linearLayout = this.rootView;
        if (linearLayout != null) {
            // Removing rootView's children before dropping the reference detaches the whole
            // inflated hierarchy.
            linearLayout.removeAllViews();
            this.rootView = null;
        }
        LinearLayout linearLayout2 = this.proLabel;
        if (linearLayout2 != null) {
            this.proLabel = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");
        releaseResources();
    }
}
