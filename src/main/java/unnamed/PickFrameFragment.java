/*
 * Lets the user pick an image from storage to use as a frame, or choose no frame, and passes the
 * choice to a FrameToolFragment found by its tag. Tapping the add tile runs
 * requestStoragePermission, which either launches the picker directly or first asks for storage
 * permissions through Dexter. launchImagePicker starts a CameraResultHandler under request code
 * 3111, and onActivityResult hands that result back to the handler. onFileSelected checks a picked
 * file's type and size before forwarding its path, and updateFilterSelection highlights whichever
 * tile is current. Activity, picker and callback references are cleared on detach and destroy, and
 * view references in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

public class PickFrameFragment extends BaseFragment2
        implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    public RelativeLayout addLayout,noneLayout;
    /**
     * Built in onViewCreated and given to every picker this fragment creates, including one
     * rebuilt in onActivityResult.
     */
    public DelegatingCallback callback;
    /**
     * Taken from the base class in onAttach; most methods check it with AppUtils.isContextValid
     * before using it.
     */
    public Activity hostActivity;
    public CameraResultHandler imagePicker;
    public ImageView addImage,noneImage;
    /**
     * The file-scheme path of the last image accepted by onFileSelected. updateFilterSelection
     * highlights the add tile only when it is given this same path.
     */
    public String currentFramePath;
    public TextView addText,noneText;

    /**
     * Code 123 retries the permission flow, and 3111 matches the code launchImagePicker passes to
     * the picker.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Objects.toString(data);
        switch (requestCode) {
            case 123 :
                requestStoragePermission();
                break;
            case 3111 :
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker is set to null on detach and destroy. If it is gone when the
                    // result arrives, a new handler is built from the host activity and given the
                    // callback, so the result can still be handled.
                    if (imagePicker == null && AppUtils.isContextValid(hostActivity)) {
                        imagePicker = new CameraResultHandler(hostActivity);
                        imagePicker.callback = callback;
                    }
                    if (imagePicker != null) {
                        imagePicker.handleResult(data);
                    }
                } else {
                    // A cancelled or empty result only hides the progress indicator that was shown
                    // when picking began.
                    hideProgressBar_();
                }
                break;

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is a base-class field, read here after super.onAttach has run.
        this.hostActivity = baseActivity;
    }

    /**
     * Drops the references to the activity, picker and callback so the detached fragment does not
     * keep them alive; onDestroy does the same.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (imagePicker != null) {
            imagePicker = null;
        }
        if (callback != null) {
            callback = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (imagePicker != null) {
            imagePicker = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up once here and kept in fields until onDestroyView clears them.
        View view = inflater.inflate(R.layout.pick_frame_fragment, container, false);
        noneLayout = (RelativeLayout) view.findViewById(R.id.layoutnone);
       addLayout = (RelativeLayout) view.findViewById(R.id.layoutadd);
        addImage = (ImageView) view.findViewById(R.id.imgadd);
        noneImage = (ImageView) view.findViewById(R.id.imgnone);
        noneText =(TextView) view.findViewById(R.id.txtnone);
        addText =(TextView) view.findViewById(R.id.txtadd);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
      noneLayout.setOnClickListener(this);
       addLayout.setOnClickListener(this);
        // Starts with the none tile selected. The callback is created here, after the click
        // listeners are set but before any tap can be handled.
        updateFilterSelection("",true);
        callback = new DelegatingCallback(this, 3);
    }

    /**
     * Clears click listeners and child views as well as the fields, so the destroyed view tree
     * keeps no link back to this fragment.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (addText != null) {
            addText = null;
        }
        if (noneText != null) {
            noneText = null;
        }
        if (addImage != null) {
            addImage = null;
        }
        if (noneImage != null) {
            noneImage = null;
        }
        if (addLayout != null) {
           addLayout.setOnClickListener(null);
           addLayout.removeAllViews();
           addLayout = null;
        }
        if (noneLayout != null) {
            noneLayout.setOnClickListener(null);
            noneLayout.removeAllViews();
            noneLayout = null;
        }
    }

    /**
     * Static, so listeners can call it with the fragment. The settings button's listener receives
     * the fragment, and setCancelable(false) means only the two buttons close the dialog.
     */
    public static void showPermissionDialog(PickFrameFragment This) {

        if (AppUtils.isContextValid(This.hostActivity)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(This.hostActivity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS",new GotoSettingsClickListener(This,6));
            builder.setNegativeButton("Cancel", new DialogDismissListener(7));
            builder.setCancelable(false);
            builder.show();

        }
    }

    /**
     * The wait dialog is shown first. The picker is then set up with quality 100, compression and
     * caching turned on and the shared callback, and started under request code 3111.
     */
    public final void launchImagePicker() {
        showPleaseWaitDialog();
        if (AppUtils.isContextValid(hostActivity)) {
            imagePicker = new CameraResultHandler(this, 3111);
            imagePicker.quality = 100;
            imagePicker.maxWidth = -1;
            imagePicker.maxHeight = -1;
            imagePicker.callback = callback;
            imagePicker.compressEnabled = true;
            imagePicker.cacheEnabled = true;
            imagePicker.pickImage();
        }
    }

    /**
     * From API 34 the picker is launched with no permission check. Below that,
     * READ_EXTERNAL_STORAGE is always requested; API 33 adds READ_MEDIA_IMAGES, APIs below 29 add
     * WRITE_EXTERNAL_STORAGE, and APIs 29 to 32 request read only.
     */
    public final void requestStoragePermission() {


        if (AppUtils.isContextValid(hostActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                launchImagePicker();
                return;
            }

            ArrayList list = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                list.add("android.permission.READ_MEDIA_IMAGES");
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }

            // onSameThread makes Dexter deliver results on the calling thread. The outcome goes to
            // the PermissionCallbackHandler and errors go to the AppCallbackHandler.
            Dexter.withContext(hostActivity)
                    .withPermissions(list)
                    .withListener(new PermissionCallbackHandler(this, 24))
                    .withErrorListener(new AppCallbackHandler( 22))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * The none tile is the snackbar's anchor view, so nothing is shown once the view has been
     * destroyed.
     */
    public final void showError(String message) {
        if (noneLayout != null && AppUtils.isContextValid(hostActivity)) {
            AppUtils.showSnackbar(hostActivity,noneLayout, message);
        }
    }

    /**
     * Only the lowercase extensions jpg, png and jpeg pass, since equals is case-sensitive; any
     * other file is deleted and an error is shown. Files over 20971520 bytes, which is 20 MiB, are
     * also deleted with an error.
     */
    public static void onFileSelected(PickFrameFragment This, String filePath) {

        String ext = AppFileUtils.getFileExtension(filePath);
        if ( ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg")) {

            long len = StringUtils.getFileSize(filePath);
            if (len > 20971520L) {
                This.hideProgressBar_();
                This.showError(This.getString(R.string.err_img_too_large));
                AppFileUtils.deleteFile(filePath);
                return;
            }
            // The path is stored with a file scheme, and the progress indicator is hidden before
            // the frame tool is told of the selection.
            String appFile = AppFileUtils.ensureFileScheme(filePath);
            This.currentFramePath = appFile;
            This.hideProgressBar_();
            if (appFile != null && !appFile.equals("")) {
                Fragment frag = new FrameToolFragment();
                if (AppUtils.isContextValid(This.getActivity())) {
                    // The frame tool is found by its class name used as a tag; if it is absent or
                    // of another type, the selection is dropped.
                    frag = This.getActivity().getSupportFragmentManager().findFragmentByTag(FrameToolFragment.class.getName());
                    if (frag != null && frag instanceof FrameToolFragment) {
                        FrameToolFragment f = ((FrameToolFragment) frag);
                        f.onFrameClick(AppFileUtils.ensureFileScheme(This.currentFramePath), true, "");
                    }
                }
            }
        } else {
            This.hideProgressBar_();
            AppFileUtils.deleteFile(filePath);
            This.showError("Please select valid file");
        }
    }

    /**
     * The add tile starts the permission flow, and the none tile sends an empty path to the frame
     * tool.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutadd :
                requestStoragePermission();
                break;
            case R.id.layoutnone :
                Fragment frag = new FrameToolFragment();
                if (AppUtils.isContextValid(getActivity())) {
                    frag = getActivity().getSupportFragmentManager().findFragmentByTag(FrameToolFragment.class.getName());
                    if (frag != null && frag instanceof FrameToolFragment) {
                        FrameToolFragment f = ((FrameToolFragment) frag);
                        f.onFrameClick("", true, "");
                    }
                }
                break;
        }
    }

    /**
     * Restyles the none tile first, then returns before touching the add tile if any add view is
     * gone. When isApplyFilter is true, the none tile is highlighted and the add tile reset;
     * otherwise the none tile is reset.
     */
    public final void updateFilterSelection(String path, boolean isApplyFilter) {

        if (noneLayout == null) return;
        if (noneImage == null) return;
        if (noneText == null) return;

                 if (isApplyFilter) {
                     noneLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);

                     noneText.setTextColor(ColorUtils2.getColor(hostActivity, R.color.white));
                     noneText.setBackgroundResource(R.drawable.bg_filter_text_selected);
                     if (addLayout == null) return;
                     if (addImage == null) return;
                     if (addText == null) return;
                     addLayout.setBackgroundColor(ColorUtils2.getColor(hostActivity, R.color.white));
                     addText.setTextColor(ColorUtils2.getColor(hostActivity, R.color.black));
                     addText.setBackgroundResource(R.drawable.bg_filter_text);
                 } else {
                     noneLayout.setBackgroundColor(ColorUtils2.getColor(hostActivity, R.color.white));
                     noneText.setTextColor(ColorUtils2.getColor(hostActivity, R.color.colorStart));
                     noneText.setBackgroundResource(R.drawable.bg_filter_text);

                     if (addLayout == null) return;
                     if (addImage == null) return;
                     if (addText == null) return;
                     // The add tile is highlighted only when path equals currentFramePath; a null
                     // path never matches.
                     if (path != null && path.equals(currentFramePath)) {
                         addLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                         addText.setBackgroundResource(R.drawable.bg_filter_text_selected);
                         addText.setTextColor(ColorUtils2.getColor(hostActivity, R.color.white));

                     } else {

                         addLayout.setBackgroundColor(ColorUtils2.getColor(hostActivity, R.color.white));
                         addText.setTextColor(ColorUtils2.getColor(hostActivity, R.color.colorStart));
                         addText.setBackgroundResource(R.drawable.bg_filter_text);
                     }
                 }
    }
}
