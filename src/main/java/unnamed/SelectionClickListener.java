/*
 * One click listener serves two lists, and the constructor overload fixes kind. With kind 0, a
 * collage color swatch is highlighted, and the collage background changes when a different color
 * is picked. With kind 1, a gradient preset is selected in the color picker, the preview rotation
 * is reset and the gradient is applied. Both paths clear the previous highlight before marking the
 * clicked row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final RecyclerView.Adapter adapter;
    /**
     * 0 for a collage grid swatch, 1 for a gradient preset.
     */
    public final int kind;

    public SelectionClickListener(CollageGridAdapter collageGridAdapter, ImageViewHolder3 imageViewHolder3, int position) {
        kind = 0;
        this.adapter = collageGridAdapter;
        this.holder = imageViewHolder3;
        this.position = position;
    }

    public SelectionClickListener(GradientColorAdapter gradientColorAdapter, int position, GradientViewHolder gradientViewHolder) {
        kind = 1;
        this.adapter = gradientColorAdapter;
        this.position = position;
        this.holder = gradientViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                CollageGridAdapter collageGridAdapter = (CollageGridAdapter) adapter;
                // findViewHolderForAdapterPosition returns null for rows not laid out, so only
                // visible rows lose their highlight here.
                for (int i = 0; i < collageGridAdapter.items.size(); i++) {
                    ImageViewHolder3 imageViewHolder = (ImageViewHolder3) collageGridAdapter.recyclerView.findViewHolderForAdapterPosition(i);
                    if (imageViewHolder != null) {
                        imageViewHolder.container.setBackgroundResource(0);
                    }
                }
                ImageViewHolder3 selectedHolder = (ImageViewHolder3) holder;
                selectedHolder.container.setBackgroundResource(DrawableRes2.ob_collage_grid_ob_strok_color_selection);
                // ItemLayoutClick must be a ColorSelectListener whose owner is a
                // CollageColorBottomSheet. The transparent button's highlight and the transparent
                // flag are cleared even when the same color is tapped again.
                ColorSelectListener colorClickCallback = (ColorSelectListener) collageGridAdapter.ItemLayoutClick;
                if (colorClickCallback != null) {
                    CollageColorBottomSheet collageColorBottomSheet = (CollageColorBottomSheet) colorClickCallback.owner;
                    collageColorBottomSheet.colorTransButton.setBackgroundResource(0);
                    ObCollageGrid_CollageActivity.transparentBackground = false;
                    // CollageConfig.selectedColor is static. Example: with selectedColor 3,
                    // tapping swatch 3 again changes no background and logs no event.
                    if (CollageConfig.selectedColor != position) {
                        CollageConfig.selectedColor = position;
                        SettingsDialogListener colorSelectionHandler = collageColorBottomSheet.colorSelector;
                        ObCollageGrid_CollageActivity obCollageGrid_CollageActivity = colorSelectionHandler.activity;
                        // The static background type is set to "COLOR" before the activity applies
                        // the swatch at this position.
                        ObCollageGrid_CollageActivity.applyBackgroundType("COLOR");
                        obCollageGrid_CollageActivity.setPatternColor(position);
                        MatrixUtils.logEvent("color_click", "college_grid_menu_background_color");
                    }
                }
                return;
            default:
                GradientColorAdapter gradientColorAdapter = (GradientColorAdapter) adapter;
                ListenerAdapter listenerAdapter = gradientColorAdapter.host;
                // With no host, the whole branch is skipped, and not even the highlight changes.
                if (listenerAdapter != null) {
                    // The previous selection is looked up by selectedPosition; it is null when
                    // that row is off screen, and then only notifyDataSetChanged below refreshes
                    // it.
                    GradientViewHolder gradientViewHolder = (GradientViewHolder) gradientColorAdapter.recyclerView.findViewHolderForAdapterPosition(gradientColorAdapter.selectedPosition);
                    if (gradientViewHolder != null) {
                        gradientViewHolder.selectIcon.setVisibility(View.GONE);
                        gradientViewHolder.selectCard.setBackgroundResource(DrawableResources3.ob_color_picker_selectborder_transperant);
                    }
                    ColorGradientPreset colorGradientPreset = (ColorGradientPreset) gradientColorAdapter.colorItems.get(position);
                    ColorPickerFragment colorPickerFragment = (ColorPickerFragment) listenerAdapter.target;
                    // Scrolls only when the picker's context passes ErrorLogger's check; any
                    // failure is printed and ignored.
                    try {
                        if (ErrorLogger.isValidContext(colorPickerFragment.context)) {
                            RecyclerView recyclerView = colorPickerFragment.recyclerView;
                            if (recyclerView != null) {
                                ErrorLogger.scrollToPosition(colorPickerFragment.context, recyclerView, position);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // The fragment's state is reset only when the preset and all four views exist.
                    if (colorGradientPreset != null && colorPickerFragment.rotateToggle != null && colorPickerFragment.rotationMatrix != null && colorPickerFragment.previewImage != null && colorPickerFragment.angleLabel != null) {
                        colorPickerFragment.selectedPreset = colorGradientPreset;
                        colorPickerFragment.selectedPosition = position;
                        // The listener is detached while unchecking, so setChecked(false) does not
                        // call back into the fragment.
                        colorPickerFragment.rotateToggle.setOnCheckedChangeListener(null);
                        colorPickerFragment.rotateToggle.setChecked(false);
                        colorPickerFragment.rotateToggle.setOnCheckedChangeListener(colorPickerFragment);
                        colorPickerFragment.angle = 0;
                        // Turns by rotation - 360 about half of pivotX and pivotY. Example:
                        // rotation 270 gives postRotate(-90); afterwards angle 0 makes rotation
                        // 360 and the label "0°".
                        colorPickerFragment.rotationMatrix.postRotate(colorPickerFragment.rotation - 360, colorPickerFragment.pivotX / 2.0f, colorPickerFragment.pivotY / 2.0f);
                        colorPickerFragment.previewImage.setImageMatrix(colorPickerFragment.rotationMatrix);
                        int currentAngle = colorPickerFragment.angle;
                        colorPickerFragment.rotation = 360 - currentAngle;
                        colorPickerFragment.angleLabel.setText(String.valueOf(currentAngle) + "°");
                        ColorGradientPreset selectedPreset = colorPickerFragment.selectedPreset;
                        if (selectedPreset != null) {
                            colorPickerFragment.applyGradient(selectedPreset.getColorList(), false);
                        }
                    }
                    // selectedPosition moves even when the fragment checks above failed;
                    // notifyDataSetChanged then rebinds every row.
                    gradientColorAdapter.selectedPosition = position;
                    GradientViewHolder selectedHolder2 = (GradientViewHolder) holder;
                    selectedHolder2.selectCard.setBackgroundResource(DrawableResources3.ob_color_picker_select_border);
                    selectedHolder2.selectIcon.setVisibility(View.VISIBLE);
                    gradientColorAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
