/*
 * Moves the gallery picker's bottom container as the sheet slides, by setting its top margin from
 * the slide offset; state changes are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideCallback2 extends BottomSheetBehavior.BottomSheetCallback {

   public final GalleryPickerDialog owner;

   public SheetSlideCallback2(GalleryPickerDialog galleryPickerDialog) {
      owner = galleryPickerDialog;
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
      GalleryPickerDialog dialog = owner;
      ViewGroup.MarginLayoutParams params = dialog.fileSelectionHelper;
      // Nothing moves until both the layout params and the container exist.
      if (params == null || dialog.bottomContainer == null) {
         return;
      }
      if (slideOffset > 0) {
         int diff = GalleryPickerDialog.gridSpanSetting - GalleryPickerDialog.thumbnailSize;
         // Interpolates linearly from albumTileSize at offset 0 to the size difference at offset
         // 1. Example: albumTileSize 100 and difference 400 at offset 0.5 give 250.
         params.topMargin = (int) (slideOffset * (float) (diff - GalleryPickerDialog.albumTileSize) + (float) GalleryPickerDialog.albumTileSize);
      } else {
         // An offset of zero or below pins the margin to albumTileSize.
         ViewMathUtils.appendAndLog(new StringBuilder("onSlide: ELSE  : "), GalleryPickerDialog.albumTileSize, "UQ");
         dialog.fileSelectionHelper.topMargin = GalleryPickerDialog.albumTileSize;
      }
      // Reassigning the params makes the new margin take effect.
      dialog.bottomContainer.setLayoutParams(dialog.fileSelectionHelper);
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
   }


}
