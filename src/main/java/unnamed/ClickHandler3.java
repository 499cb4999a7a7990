/*
 * Runs one click listener in several unrelated roles, chosen by kind. Kind 0 resets the previously
 * selected color or gradient card. Kind 1 clears the collage grid's highlights and opens a
 * solid-color picker. Kinds 2 and 3 select a collage layout and outline its card. Any other kind
 * runs a wrapped listener and dismisses a snackbar. The owner and holder fields are untyped and
 * are cast in each case, so pairing a kind with the wrong objects throws ClassCastException at
 * click time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values other than 0 to 3 reach the default branch, which
     * expects a Snackbar owner and a View.OnClickListener holder.
     */
    public final int kind;
    public final Object owner;
    public final Object holder;
    /**
     * This constructor always sets kind 0; the mode argument is not stored.
     */
    public ClickHandler3(ColorPickerAdapter colorPickerAdapter, GradientViewHolder2 gradientViewHolder, int mode) {
        this.kind = 0;
        this.owner = colorPickerAdapter;
        this.holder = gradientViewHolder;
    }

    public ClickHandler3(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.kind) {
            case 0:
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) this.owner;
                int i = colorPickerAdapter.selectedPosition;
                context = colorPickerAdapter.activity;
                // A negative selectedPosition means no card is selected, so there is nothing to
                // reset.
                if (i >= 0) {
                    RecyclerView recyclerView = colorPickerAdapter.recyclerView;
                    if (recyclerView != null) {
                        // This returns null when the row is off screen. Null matches neither
                        // instanceof test, so the old position is kept in highlightPosition
                        // instead of a card being repainted.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder instanceof ColorViewHolder) {
                            ((ColorViewHolder) viewHolder).selectCard.setCardBackgroundColor(context.getResources().getColor(ColorRes2.white));
                        } else if (viewHolder instanceof GradientViewHolder2) {
                            ((GradientViewHolder2) viewHolder).selectCard.setCardBackgroundColor(context.getResources().getColor(ColorRes2.white));
                        } else {
                            colorPickerAdapter.highlightPosition = colorPickerAdapter.selectedPosition;
                        }
                    }
                }
                if (colorPickerAdapter.pickListener != null) {
                    ColorDefaults.defaultColor = 1;
                    colorPickerAdapter.selectedPosition = 1;
                    ((GradientViewHolder2) this.holder).selectCard.setCardBackgroundColor(context.getResources().getColor(ColorRes2.ob_collage_grid_black));
                    throw null;
                }
                break;
            case 1:
                CollageColorBottomSheet collageColorBottomSheet = (CollageColorBottomSheet) this.owner;
                collageColorBottomSheet.getClass();
                // Only rows currently bound to a holder are cleared; off-screen rows return null
                // and are skipped. Every holder is cast to ImageViewHolder3, so all rows must use
                // that type.
                for(int index = 0; index < ((CollageGridAdapter) this.holder).items.size(); index++) {
                    ImageViewHolder3 viewHolder = (ImageViewHolder3) ((CollageGridAdapter) this.holder).recyclerView.findViewHolderForAdapterPosition(index);
                    if (viewHolder != null) {
                        viewHolder.container.setBackgroundResource(0);
                    }
                }
                // The tracker flag chooses between showing the ColorEditor dialog here and handing
                // off to the home tools fragment's picker.
                if (AnalyticsTracker.getInstance().showColorDialog) {
                    try {
                        if (Logger.isValid(collageColorBottomSheet.context)) {
                            String theme = ColorEditor.DEFAULT_THEME;
                            ColorEditor colorEditor = ColorEditor.newInstance(theme, collageColorBottomSheet.context);
                            colorEditor.prepare();
                            // The callback is set after prepare and before show, so the dialog
                            // reports its result to this sheet through DispatchListener.
                            // initialColor seeds it with the current CollageConfig colour.
                            colorEditor.callback = new DispatchListener(collageColorBottomSheet, 15);
                            colorEditor.initialColor = CollageConfig.selectedColor;
                            colorEditor.setCancelable(false);
                            colorEditor.show();
                            MatrixUtils.track("solid_colorpicker", "college_grid_menu_background_color");
                            colorEditor.setOnKeyListener(new BackKeyDismissListener(2));
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Requires the sheet to still be attached. colorCallback is cast to
                    // HomeToolsFragment, so any other AppState implementation throws here.
                    if (Logger.isValid(collageColorBottomSheet.context) && collageColorBottomSheet.isAdded()) {
                        AppState colorListener = collageColorBottomSheet.colorCallback;
                        if (colorListener != null) {
                            BaseActivity baseActivity = (BaseActivity) collageColorBottomSheet.context;
                            HomeToolsFragment homeToolsFragment = (HomeToolsFragment) colorListener;
                            homeToolsFragment.openColorPicker("", "college_grid_menu_background_color", "solid_colorpicker");
                        }
                    }
                }
                return;
            case 2:
                CollageGridAdapter collageGridAdapter = (CollageGridAdapter) this.owner;
                collageGridAdapter.getClass();
                ImageItemViewHolder2 imageItemViewHolder = (ImageItemViewHolder2) this.holder;
                int adapterPosition = imageItemViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is being removed or is not yet laid out, so the
                // click is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The grid id passed to selectGrid is the item's second value, not its position.
                // For example, an item at position 2 whose second value is 7 selects grid 7.
                int intValue = ((IntPair2) collageGridAdapter.items.get(adapterPosition)).second;
                SettingsDialogListener collageSelectListener = (SettingsDialogListener) collageGridAdapter.ItemLayoutClick;
                // click select item
                collageSelectListener.activity.selectGrid(intValue);
                // Clears every visible row before the clicked one is outlined, so at most one
                // visible card shows the black stroke.
                for (int index = 0; index < collageGridAdapter.getItemCount(); index++) {
                    ImageItemViewHolder2 viewHolder = (ImageItemViewHolder2) collageGridAdapter.recyclerView.findViewHolderForAdapterPosition(index);
                    if (viewHolder != null) {
                        viewHolder.imageContainer.setBackgroundResource(0);
                    }
                }
                collageGridAdapter.selectedPos = imageItemViewHolder.getAdapterPosition();
                imageItemViewHolder.imageContainer.setBackgroundResource(DrawableRes2.ob_collage_grid_strok_black_r6);
                return;
            case 3:
                ImageSelectAdapter imageSelectAdapter = (ImageSelectAdapter) this.owner;
                CollageCallback collageCallback = imageSelectAdapter.selectionListener;
                PatternViewHolder patternViewHolder = (PatternViewHolder) this.holder;
                int adapterPosition2 = patternViewHolder.getAdapterPosition();
                collageCallback.getClass();
                String activityTag = ObCollageGrid_CollageActivity.TAG;
                // Unlike kind 2, the adapter position itself is passed on as the grid id.
                collageCallback.activity.selectGrid(adapterPosition2);
                imageSelectAdapter.selectedPosition = patternViewHolder.getAdapterPosition();
                patternViewHolder.bottomLayout.setBackgroundResource(DrawableRes2.ob_collage_grid_strok_black_r6);
                // Rebinds all rows after the new selectedPosition is stored.
                imageSelectAdapter.notifyDataSetChanged();
                return;
            default:
                // The snackbar's action: run the listener, then close the snackbar.
                ((View.OnClickListener) this.holder).onClick(view);
                ((Snackbar) this.owner).dismiss();
        }
    }
}
