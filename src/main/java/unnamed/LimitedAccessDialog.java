/*
 * Bottom sheet with three tap targets: select more, settings and close. Select more calls
 * requestPermissions on the listener and dismisses. Settings opens the system app-details page
 * through the listener's activity with request code 12345, then dismisses. Close only dismisses.
 * Both listener paths cast it to ImagePickerFragment, so it must be one. With no listener, those
 * two targets do nothing, not even dismiss.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;

public class LimitedAccessDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public LinearLayout selectMoreLayout, settingLayout;
    public ShapeableImageView closeButton;
    public LimitedAccessListener listener;
    public Context context;

    public LimitedAccessDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why the call sits in onCreate.
        setStyle(STYLE_NORMAL, CompressorStyleIds.ObCompressorBottomSheetDialog_Link);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(CompressorLayoutIds.ob_compressor_dialog_image_limited_access, container, false);

        selectMoreLayout = view.findViewById(ViewIds6.laySelectMore);
        settingLayout = view.findViewById(ViewIds6.laySetting);
        closeButton = view.findViewById(ViewIds6.btnClose);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the layout contains all three ids; a missing view throws here.
        settingLayout.setOnClickListener(this);
        selectMoreLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept while attached and cleared again in both onDestroy and onDetach.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds6.laySelectMore) {
            if (null != listener) {
                ((ImagePickerFragment) listener).requestPermissions();
                dismissSafely();
            }
        } else if (id == ViewIds6.laySetting) {
            if (null != listener) {
                ImagePickerFragment fragment = (ImagePickerFragment) listener;
                // Open this app's system settings page
                if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Launched from the activity, so request code 12345 returns to the activity's
                    // onActivityResult rather than to this fragment's.
                    intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                    fragment.activity.startActivityForResult(intent, 12345);
                }
                // Dismisses even when the activity check fails and nothing was launched.
                dismissSafely();
            }
        } else if (id == ViewIds6.btnClose) {
            dismissSafely();
        }
    }

    public void dismissSafely() {
        try {
            if (isAdded()) {
                // dismissAllowingStateLoss also works after the host's state is saved, where plain
                // dismiss throws. Any other failure is printed and swallowed.
                this.dismissAllowingStateLoss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.log("tW", "onDestroy: ");
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogHelper.log("tW", "onDestroyView: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogHelper.log("tW", "onDetach: ");
        if (context != null) {
            context = null;
        }
    }
}
