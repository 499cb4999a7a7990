/*
 * Resizes a material bottom-sheet dialog when it is shown and lays out the hosting fragment's
 * views to match the new peek height. The mode given at construction picks which fragment type the
 * stored fragment is cast to: modes 0 to 4 each have a branch, and any other value takes the
 * default branch. Every branch collapses the sheet, sets its height to 92 percent of the screen
 * height and sets a peek height. It then pushes a container's top margin down so the container
 * sits just above the peeked edge. The computed sizes are also written into static fields of the
 * fragment classes, so those fields hold the values from the last time a sheet of that type was
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.R;

/**
 * Gives the bottom sheet a custom height and aligns the views inside it.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    /**
     * Selects the branch in onShow. It must match the real type of the fragment, since each branch
     * casts without checking and a mismatch throws ClassCastException.
     */
    public final int mode;
    /**
     * The dialog fragment whose views and fields onShow reads and writes; held for the life of
     * this listener.
     */
    public final BottomSheetDialogFragment fragment;

    /**
     * Mode and fragment are only stored here; all the work happens when the dialog is shown.
     */
    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int i) {

        this.mode = i;
        this.fragment = fragment;

    }

    /**
     * Runs each time the dialog is shown, after its views exist. Each branch returns early,
     * changing nothing, when the sheet frame or a view it needs is missing.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {

        switch (this.mode) {

            // Any mode other than 0 to 4 lands here even though this label comes first, because
            // Java tries every case label before falling back to default.
            default: {

                final GalleryPickerDialog galleryPickerDialog = (GalleryPickerDialog) this.fragment;

                // Looks up the sheet's frame inside the dialog; a null means there is nothing to
                // size.
                FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(DesignIds.design_bottom_sheet);
                if (bottomSheet == null) return;

                if (galleryPickerDialog.bottomContainer == null || galleryPickerDialog.mainViewPagerLayout == null)
                    return;

                // The container's params are kept on the fragment and changed below, then set back
                // on the container so the new top margin takes effect.
                galleryPickerDialog.fileSelectionHelper =
                        (ViewGroup.MarginLayoutParams) galleryPickerDialog.bottomContainer.getLayoutParams();

                // Forces the collapsed state so the sheet opens at the peek height set below
                // rather than expanded.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                DisplayMetrics displayMetrics = new DisplayMetrics();

                // Fills the metrics from the host activity; the cast requires the fragment's
                // context to be an Activity.
                ViewMathUtils.loadDisplayMetrics
                        (((Activity) galleryPickerDialog.requireContext()), displayMetrics);

                // The height is 92 percent of the screen in integer pixels: a 2000 px screen gives
                // 2000 * 92 / 100 = 1840, stored both on the sheet params and in the static field.
                GalleryPickerDialog.gridSpanSetting =
                        layoutParams.height = (displayMetrics.heightPixels * 92) / 100;

                // The peek height is the sheet height divided by 1.7 and truncated: 1840 / 1.7 =
                // 1082.35, so 1082.
                int stateSetting = (int) (GalleryPickerDialog.gridSpanSetting / 1.7);

                // The params are set back on the view so the new height is applied.
                bottomSheet.setLayoutParams(layoutParams);

                // Collapsed is kept as a real stop, the sheet can be hidden by swiping down, and
                // the user can drag it between states.
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(stateSetting);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                // The container offset is its measured height plus 10 px, and its top margin is
                // the peek height minus that offset. A 100 px container gives an offset of 110 and
                // a margin of 1082 - 110 = 972. Before layout, getHeight returns 0, which gives an
                // offset of 10.
                GalleryPickerDialog.albumTileSize =
                        stateSetting - ((GalleryPickerDialog.thumbnailSize =
                                galleryPickerDialog.bottomContainer.getHeight() + 10));

                galleryPickerDialog.fileSelectionHelper
                        .topMargin = GalleryPickerDialog.albumTileSize;

                galleryPickerDialog.bottomContainer.setLayoutParams
                        (galleryPickerDialog.fileSelectionHelper);

                ViewGroup.MarginLayoutParams layoutParams1 =
                        (ViewGroup.MarginLayoutParams)
                                galleryPickerDialog.mainViewPagerLayout.getLayoutParams();

                // The bottom margin is offset * ((offset - 60) / offset), which works out to
                // offset - 60. An offset of 110 gives about 50, and because the int cast
                // truncates, float rounding can leave it one lower. Offsets under 60 give a
                // negative margin.
                layoutParams1.bottomMargin = (int) (
                        GalleryPickerDialog.thumbnailSize
                                * ((GalleryPickerDialog.thumbnailSize - 60f)
                                / GalleryPickerDialog.thumbnailSize));

                galleryPickerDialog.mainViewPagerLayout.setLayoutParams(layoutParams1);


            } break;

            // Mode 1, the editor settings sheet, differs from the others. It first checks that the
            // fragment's activity is usable and the fragment is added. It takes its peek height
            // from the root layout's current height and turns off dragging.
            case 1: {

                final EditorSettingsBottomSheet settingsBottomSheet =
                        (EditorSettingsBottomSheet) this.fragment;

                final BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;

                if (!AppUtils.isContextValid(settingsBottomSheet.activity)
                        || !settingsBottomSheet.isAdded()) return;

                final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheet == null) return;

                if (settingsBottomSheet.bottomContainer == null) return;

                settingsBottomSheet.layoutParams = (LinearLayout.LayoutParams) settingsBottomSheet.bottomContainer.getLayoutParams();

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams3 = bottomSheet.getLayoutParams();

                DisplayMetrics displayMetrics1 = new DisplayMetrics();

                ViewMathUtils.loadDisplayMetrics(((Activity) settingsBottomSheet.requireContext()), displayMetrics1);

                int windowHeight = displayMetrics1.heightPixels;

                // The same 92 percent sheet height as the other branches, stored in this fragment
                // class's static field.
                EditorSettingsBottomSheet.optionThree = layoutParams3.height = (windowHeight * 92) / 100;

                // The peek height is the root layout's measured height, so the collapsed sheet
                // shows exactly the root layout; if the root layout is not yet laid out this is 0.
                int stateSetting = settingsBottomSheet.rootLayout.getHeight();

                bottomSheet.setLayoutParams(layoutParams3);

                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(stateSetting);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                // Unlike the other branches, the user cannot drag this sheet between states;
                // hiding is still enabled.
                BottomSheetBehavior.from(bottomSheet).setDraggable(false);

                // The same offset rule as elsewhere: a root height of 900 and a container height
                // of 120 give an offset of 130 and a top margin of 770. No main-view margin is
                // adjusted in this branch.
                EditorSettingsBottomSheet.optionOne = stateSetting -
                        (EditorSettingsBottomSheet.optionTwo = settingsBottomSheet.bottomContainer.getHeight() + 10);

                settingsBottomSheet.layoutParams.topMargin = EditorSettingsBottomSheet.optionOne;

                settingsBottomSheet.bottomContainer.setLayoutParams(settingsBottomSheet.layoutParams);

            } break;

            // Mode 2, the collage grid sheet, uses a shorter peek than mode 0 and the default
            // branch, dividing by 2.3 instead of 1.7.
            case 2: {

                final CollageGridFragment collageGridFragment =
                        (CollageGridFragment) this.fragment;

                FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(DesignIds.design_bottom_sheet);

                if (bottomSheet == null) return;

                if (collageGridFragment.bottomContainer == null || collageGridFragment.mainContainer == null)
                    return;

                collageGridFragment.rewardCallback = (ViewGroup.MarginLayoutParams) collageGridFragment.bottomContainer.getLayoutParams();

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                final DisplayMetrics displayMetrics = new DisplayMetrics();

                ViewMathUtils.loadDisplayMetrics(((Activity) collageGridFragment.requireContext()), displayMetrics);

                CollageGridFragment.stateReloadLimit = layoutParams.height = (displayMetrics.heightPixels * 92) / 100;

                // With a 1840 px sheet, 1840 / 2.3 = 800 px of peek.
                int stateSetting = (int) (CollageGridFragment.stateReloadLimit / 2.3);

                bottomSheet.setLayoutParams(layoutParams);

                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(stateSetting);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                // With an 800 px peek and a 100 px container, the offset is 110 and the top margin
                // is 690.
                CollageGridFragment.stateRetryCount = stateSetting -
                        (CollageGridFragment.stateMaxRetries = collageGridFragment.bottomContainer.getHeight() + 10);

                collageGridFragment.rewardCallback.topMargin = CollageGridFragment.stateRetryCount;

                collageGridFragment.bottomContainer.setLayoutParams(collageGridFragment.rewardCallback);

                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) collageGridFragment.mainContainer.getLayoutParams();

                // The same offset-minus-60 bottom margin as the default branch, applied here to
                // the main container.
                layoutParams2.bottomMargin = (int) (CollageGridFragment.stateMaxRetries *
                        ((CollageGridFragment.stateMaxRetries - 60f) / CollageGridFragment.stateMaxRetries));

                collageGridFragment.mainContainer.setLayoutParams(layoutParams2);

            } break;

            // Mode 3, the collage color sheet, follows the same steps and ratios as mode 2, with
            // its main view pager taking the bottom margin.
            case 3: {

                final CollageColorBottomSheet collageColorBottomSheet =
                        (CollageColorBottomSheet) this.fragment;

                FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(DesignIds.design_bottom_sheet);
                if (bottomSheet == null) return;

                if (collageColorBottomSheet.bottomContainer == null || collageColorBottomSheet.mainViewPager == null)
                    return;

                collageColorBottomSheet.layoutParams = (ViewGroup.MarginLayoutParams) collageColorBottomSheet.bottomContainer.getLayoutParams();

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams2 = bottomSheet.getLayoutParams();
                final DisplayMetrics displayMetrics2 = new DisplayMetrics();

                ViewMathUtils.loadDisplayMetrics(((Activity) collageColorBottomSheet.requireContext()), displayMetrics2);

                CollageColorBottomSheet.savedColorC = layoutParams2.height = (displayMetrics2.heightPixels * 92) / 100;

                // The peek is 1/2.3 of the sheet height, as in mode 2.
                int stateSetting = (int) (CollageColorBottomSheet.savedColorC / 2.3);

                bottomSheet.setLayoutParams(layoutParams2);

                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(stateSetting);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                CollageColorBottomSheet.savedColorA = stateSetting -
                        (CollageColorBottomSheet.savedColorB = collageColorBottomSheet.bottomContainer.getHeight() + 10);

                collageColorBottomSheet.layoutParams.topMargin = CollageColorBottomSheet.savedColorA;

                collageColorBottomSheet.bottomContainer.setLayoutParams
                        (collageColorBottomSheet.layoutParams);

                ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams)
                        collageColorBottomSheet.mainViewPager.getLayoutParams();

                layoutParams4.bottomMargin = (int) (CollageColorBottomSheet.savedColorB *
                        ((CollageColorBottomSheet.savedColorB - 60f) / CollageColorBottomSheet.savedColorB));

                collageColorBottomSheet.mainViewPager.setLayoutParams(layoutParams4);

            } break;

            // Mode 4, the gradient picker sheet, also follows mode 2's steps; its results go into
            // the static fields ITEM_SIZE, ITEM_SPACING and ITEM_PADDING.
            case 4: {

                final GradientPickerSheet gradientPickerSheet = (GradientPickerSheet) this.fragment;

                FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(DesignIds.design_bottom_sheet);
                if (bottomSheet == null) return;

                if (gradientPickerSheet.bottomContainer == null || gradientPickerSheet.mainViewPager == null)
                    return;

                gradientPickerSheet.mainListener = (ViewGroup.MarginLayoutParams) gradientPickerSheet.bottomContainer.getLayoutParams();

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams2 = bottomSheet.getLayoutParams();
                final DisplayMetrics displayMetrics2 = new DisplayMetrics();

                ViewMathUtils.loadDisplayMetrics
                        (((Activity) gradientPickerSheet.requireContext()), displayMetrics2);

                GradientPickerSheet.ITEM_SIZE = layoutParams2.height = (displayMetrics2.heightPixels * 92) / 100;

                int stateSetting = (int) (
                        GradientPickerSheet.ITEM_SIZE / 2.3);

                bottomSheet.setLayoutParams(layoutParams2);

                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(stateSetting);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                GradientPickerSheet.ITEM_SPACING = stateSetting -
                        (GradientPickerSheet.ITEM_PADDING = gradientPickerSheet.bottomContainer.getHeight() + 10);

                gradientPickerSheet.mainListener.topMargin = GradientPickerSheet.ITEM_SPACING;

                gradientPickerSheet.bottomContainer.setLayoutParams(gradientPickerSheet.mainListener);

                ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams)
                        gradientPickerSheet.mainViewPager.getLayoutParams();

                layoutParams4.bottomMargin = (int) (GradientPickerSheet.ITEM_PADDING *
                        ((GradientPickerSheet.ITEM_PADDING - 60f) / GradientPickerSheet.ITEM_PADDING));

                gradientPickerSheet.mainViewPager.setLayoutParams(layoutParams4);

            } break;

            // Mode 0, the frame sheet, uses the 1.7 peek divisor of the default branch but adjusts
            // only the container's top margin. Its container params are cast to LinearLayout
            // params, so the container must sit in a LinearLayout.
            case 0: {

                final BottomSheetFrameFragment frameFragment = (BottomSheetFrameFragment) this.fragment;

                FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);

                if (bottomSheet == null) return;

                if (frameFragment.bottomContainer == null || frameFragment.contentView == null)
                    return;

                frameFragment.containerParams = (LinearLayout.LayoutParams)
                        frameFragment.bottomContainer.getLayoutParams();

                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

                final ViewGroup.LayoutParams layoutParams2 = bottomSheet.getLayoutParams();
                final DisplayMetrics displayMetrics2 = new DisplayMetrics();

                ViewMathUtils.loadDisplayMetrics
                        (((Activity) frameFragment.requireContext()), displayMetrics2);

                BottomSheetFrameFragment.sheetHeight = layoutParams2.height = (displayMetrics2.heightPixels * 92) / 100;

                // A 1840 px sheet gives a peek of 1082 px here, as in the default branch.
                int statusHeight = (int) (BottomSheetFrameFragment.sheetHeight / 1.7);

                bottomSheet.setLayoutParams(layoutParams2);

                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(statusHeight);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                BottomSheetBehavior.from(bottomSheet).setDraggable(true);

                // A 100 px container gives an offset of 110 and a top margin of 1082 - 110 = 972.
                BottomSheetFrameFragment.containerTopMargin = statusHeight -
                        (BottomSheetFrameFragment.containerOffset = frameFragment.bottomContainer.getHeight() + 10);

                frameFragment.containerParams.topMargin = BottomSheetFrameFragment.containerTopMargin;

                frameFragment.bottomContainer.setLayoutParams(frameFragment.containerParams);

            } break;
        }
    }

}
