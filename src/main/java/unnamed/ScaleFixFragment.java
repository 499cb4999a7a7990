/*
 * Shows four scale-mode tabs for a mockup preview. A tap stores the chosen mode as 0 to 3 in the
 * vignetteMin field of the shared FilterParams default instance, colors the tabs again and applies
 * the mode through the host activity. Because the mode is kept in that shared object and not in
 * the fragment, onResume can highlight the right tab again. onCreateView finds the views and picks
 * left/right or top/bottom labels. onViewCreated then sends every button to onClick, and onDestroy
 * drops the view references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public class ScaleFixFragment extends Fragment implements View.OnClickListener {

    public LinearLayoutCompat fitXyButton;
    public LinearLayoutCompat topButton;
    public LinearLayoutCompat centerButton;
    public LinearLayoutCompat bottomButton;

    public ImageView fitXyIcon;
    public ImageView topCropIcon;
    public ImageView centerCropIcon;
    public ImageView bottomCropIcon;

    public TextView fitXyText;
    public TextView topText;
    public TextView centerText;
    public TextView bottomText;
    /**
     * Must be an ObMockMainActivity: onClick casts it to that class, so any other MockListener
     * would throw a ClassCastException there.
     */
    public MockListener host;
    /**
     * First paints all four icons and labels in the plain editor color, so that updateTabColors,
     * which only colors the selected tab, leaves exactly one tab highlighted.
     */
    @Override
    public final void onClick(View v) {
        if (this.fitXyIcon != null) {
            this.fitXyIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.topCropIcon != null) {
            this.topCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.centerCropIcon != null) {
            this.centerCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.bottomCropIcon != null) {
            this.bottomCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.fitXyText != null) {
            this.fitXyText.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.topText != null) {
            this.topText.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.centerText != null) {
            this.centerText.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        if (this.bottomText != null) {
            this.bottomText.setTextColor(getResources().getColor(MockColorIds.ob_mock_editorIconColor));
        }
        // With no host the tabs are still reset, but no mode is stored and no tab ends up
        // highlighted.
        if (this.host != null) {
            int id = v.getId();
            // Mode by button: fit-XY 0, top 1, center 2, bottom 3. Fit-XY and center set the scale
            // type directly; top and bottom are left to the activity's own methods.
            if (id != ViewIds7.btnFitXYCrop) {
                if (id != ViewIds7.btnTopCrop) {
                    if (id != ViewIds7.btnCenterCrop) {
                        if (id == ViewIds7.btnBottomCrop) {
                            // The mode is stored before updateTabColors runs, so the bottom tab is
                            // the one highlighted.
                            FilterParams.getDefaultInstance().vignetteMin = 3;
                            updateTabColors();
                            ((ObMockMainActivity)this.host).scaleImageBottom();
                            return;
                        }
                        // A click from a view that is not one of the four buttons only leaves the
                        // tabs reset.
                        return;
                    }
                    FilterParams.getDefaultInstance().vignetteMin = 2;
                    updateTabColors();
                    ObMockMainActivity activity = (ObMockMainActivity)this.host;
                    // The view is invalidated after the scale type changes so that it draws again
                    // in the new mode.
                    activity.mockupView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    FilterParams.getDefaultInstance().vignetteMin = 2;
                    activity.mockupView.invalidate();
                    return;
                }
                FilterParams.getDefaultInstance().vignetteMin = 1;
                updateTabColors();
                ((ObMockMainActivity)this.host).scaleImageTop();
                return;
            }
            FilterParams.getDefaultInstance().vignetteMin = 0;
            updateTabColors();
            ObMockMainActivity activity = (ObMockMainActivity)this.host;
            // FIT_XY stretches the image to fill the view on both axes without keeping its aspect
            // ratio.
            activity.mockupView.setScaleType(ImageView.ScaleType.FIT_XY);
            FilterParams.getDefaultInstance().vignetteMin = 0;
            activity.mockupView.invalidate();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Inflates the layout and keeps all twelve views. The labels and icons only change when all
     * four top and bottom views are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(LayoutRes2.fragment_ob_mock_scale_fix, container, false);
        this.fitXyButton = (LinearLayoutCompat) inflate.findViewById(ViewIds7.btnFitXYCrop);
        this.topButton = (LinearLayoutCompat) inflate.findViewById(ViewIds7.btnTopCrop);
        this.centerButton = (LinearLayoutCompat) inflate.findViewById(ViewIds7.btnCenterCrop);
        this.bottomButton = (LinearLayoutCompat) inflate.findViewById(ViewIds7.btnBottomCrop);
        this.fitXyText = (TextView) inflate.findViewById(ViewIds7.txtBtnFitXYCrop);
        this.topText = (TextView) inflate.findViewById(ViewIds7.txtBtnTopCrop);
        this.centerText = (TextView) inflate.findViewById(ViewIds7.txtBtnCenterCrop);
        this.bottomText = (TextView) inflate.findViewById(ViewIds7.txtBtnBottomCrop);
        this.fitXyIcon = (ImageView) inflate.findViewById(ViewIds7.icBtnFitXYCrop);
        this.topCropIcon = (ImageView) inflate.findViewById(ViewIds7.icBtnTopCrop);
        this.centerCropIcon = (ImageView) inflate.findViewById(ViewIds7.icBtnCenterCrop);
        this.bottomCropIcon = (ImageView) inflate.findViewById(ViewIds7.icBtnBottomCrop);
        if (!(this.topCropIcon == null || this.bottomCropIcon == null || this.topText == null || this.bottomText == null)) {
            // A retryCount of 0 shows the top and bottom buttons as left and right; their ids are
            // unchanged, so they still store modes 1 and 3.
            if (AdState.getInstance().retryCount == 0) {
                this.topCropIcon.setImageResource(DrawableRes.ob_mock_ic_mock_left_crop);
                this.bottomCropIcon.setImageResource(DrawableRes.ob_mock_ic_mock_right_crop);
                this.topText.setText(ResourceIds2.ob_mock_txt_left);
                this.bottomText.setText(ResourceIds2.ob_mock_txt_right);
            } else {
                this.topCropIcon.setImageResource(DrawableRes.ob_mock_ic_mock_top_crop);
                this.bottomCropIcon.setImageResource(DrawableRes.ob_mock_ic_mock_bottom_crop);
                this.topText.setText(ResourceIds2.ob_mock_txt_top);
                this.bottomText.setText(ResourceIds2.ob_mock_txt_bottom);
            }
        }
        return inflate;
    }
    /**
     * Drops every view reference so the fragment holds no views after it is destroyed; onClick and
     * updateTabColors check each one for null before use.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.fitXyIcon != null) {
            this.fitXyIcon = null;
        }
        if (this.topCropIcon != null) {
            this.topCropIcon = null;
        }
        if (this.centerCropIcon != null) {
            this.centerCropIcon = null;
        }
        if (this.bottomCropIcon != null) {
            this.bottomCropIcon = null;
        }
        if (this.fitXyText != null) {
            this.fitXyText = null;
        }
        if (this.topText != null) {
            this.topText = null;
        }
        if (this.centerText != null) {
            this.centerText = null;
        }
        if (this.bottomText != null) {
            this.bottomText = null;
        }
        if (this.fitXyButton != null) {
            this.fitXyButton = null;
        }
        if (this.topButton != null) {
            this.topButton = null;
        }
        if (this.centerButton != null) {
            this.centerButton = null;
        }
        if (this.bottomButton != null) {
            this.bottomButton = null;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Checks that the shared params exist before updateTabColors reads vignetteMin from them;
        // onClick reads the same field without this check.
        if (FilterParams.getDefaultInstance() != null) {
            updateTabColors();
        }
    }

    /**
     * Colors only the tab that matches the stored mode and never resets the others; a value
     * outside 0 to 3 highlights nothing. Each branch skips itself when its label or icon is
     * missing.
     */
    public final void updateTabColors() {
        if (FilterParams.getDefaultInstance().vignetteMin == 0) {
            TextView textView = this.fitXyText;
            if (!(textView == null || this.fitXyIcon == null)) {
                textView.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                this.fitXyIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
            }
        }
        if (FilterParams.getDefaultInstance().vignetteMin == 1) {
            TextView topText = this.topText;
            if (!(topText == null || this.topCropIcon == null)) {
                topText.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                this.topCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
            }
        }
        if (FilterParams.getDefaultInstance().vignetteMin == 2) {
            TextView centerText = this.centerText;
            if (!(centerText == null || this.centerCropIcon == null)) {
                centerText.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                this.centerCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
            }
        }
        if (FilterParams.getDefaultInstance().vignetteMin == 3) {
            TextView bottomText = this.bottomText;
            if (bottomText != null && this.bottomCropIcon != null) {
                bottomText.setTextColor(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
                this.bottomCropIcon.setColorFilter(getResources().getColor(MockColorIds.ob_mock_selectedTabColor));
            }
        }
    }

    /**
     * Listeners are attached here, after onCreateView has found the buttons; all four share this
     * fragment as their listener and onClick tells them apart by view id.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View fitXyButton = this.fitXyButton;
        if (fitXyButton != null) {
            fitXyButton.setOnClickListener(this);
        }
        View topButton = this.topButton;
        if (topButton != null) {
            topButton.setOnClickListener(this);
        }
        View centerButton = this.centerButton;
        if (centerButton != null) {
            centerButton.setOnClickListener(this);
        }
        View bottomButton = this.bottomButton;
        if (bottomButton != null) {
            bottomButton.setOnClickListener(this);
        }
    }
}
