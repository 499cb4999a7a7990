/*
 * Bottom sheet with three tap targets: one asks the listener to retry a permission request, one
 * asks it to open app settings, and one closes the sheet. Views are bound in onCreateView and
 * receive this class as click handler in onViewCreated, and onClick routes by view id. The two
 * listener actions dismiss the sheet only after calling back.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;

public class ImageLimitedSheet extends BottomSheetDialogFragment implements View.OnClickListener
{
    public Context context;
    /**
     * Assigned by the host; while it is null, the retry and settings taps do nothing and the sheet
     * stays open.
     */
    public SheetCallbacks listener;
    public LinearLayout settingLayout;
    public LinearLayout selectMoreLayout;
    public ShapeableImageView closeButton;

    /**
     * Dismisses only while the fragment is added, and allows state loss so a call after state is
     * saved does not throw; other exceptions are printed and swallowed.
     */
    public final void dismissSheet() {
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept until onDetach or onDestroy sets it back to null.
        this.context = context;
    }

    public void onClick(final View view) {
        final int id = view.getId();
        if (id == ViewIds3.laySelectMore) {
            if (this.listener != null) {
                this.listener.onPermissionRetry();
                this.dismissSheet();
            }
        }
        else if (id == ViewIds3.laySetting) {
            if (this.listener != null) {
                this.listener.openAppSettings();
                this.dismissSheet();
            }
        }
        else if (id == ViewIds3.btnClose) {
            this.dismissSheet();
        }
    }

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        this.setStyle(0, BottomSheetStyleRes.ob_collage_grid_BottomSheetDialog_Link);
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(LayoutRes4.ob_collage_grid_dialog_image_limited_access, viewGroup, false);
        this.selectMoreLayout = (LinearLayout)inflate.findViewById(ViewIds3.laySelectMore);
        this.settingLayout = (LinearLayout)inflate.findViewById(ViewIds3.laySetting);
        this.closeButton = (ShapeableImageView)inflate.findViewById(ViewIds3.btnClose);
        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.context != null) {
            this.context = null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDetach() {
        super.onDetach();
        if (this.context != null) {
            this.context = null;
        }
    }

    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These fields are set in onCreateView, which runs first; a layout missing any of the ids
        // would leave a null field and throw here.
        this.settingLayout.setOnClickListener((View.OnClickListener)this);
        this.selectMoreLayout.setOnClickListener((View.OnClickListener)this);
        this.closeButton.setOnClickListener((View.OnClickListener)this);
    }
}
