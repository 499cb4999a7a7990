/*
 * Click handler shared by the ImageCompressDialog's controls, with type choosing the action. Types
 * 0 to 2 mark one of the low, better and high buttons as selected and set the dialog's quality.
 * Type 3 starts saving, after a storage check or a permission request depending on the Android
 * version, and any other type dismisses the dialog.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public final class QualityClickListener implements View.OnClickListener {
    public final int type;
    public final ImageCompressDialog helper;

    public QualityClickListener(ImageCompressDialog compressorActivityHelper, int i) {
        this.type = i;
        this.helper = compressorActivityHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: type 1 sets quality to 60 and styles tvBetter as the only selected button.
        switch (this.type) {
            case 0:
                // Each quality case restyles all three buttons, clearing the other two, so exactly
                // one shows the selected background, white text and semi-bold font.
                this.helper.tvLow.setBackgroundResource(DrawableIds3.black_left_round);
                this.helper.tvBetter.setBackgroundResource(0);
                this.helper.tvHigh.setBackgroundResource(0);
                this.helper.tvLow.setTextColor(this.helper.getResources().getColor(ColorIds.white));
                this.helper.tvBetter.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvHigh.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvLow.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, MontserratFontIds.montserrat_semi_bold));
                this.helper.tvBetter.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                this.helper.tvHigh.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                // Low, better and high map to quality 30, 60 and 90.
                this.helper.quality = 30;
                return;
            case 1:
                this.helper.tvLow.setBackgroundResource(0);
                this.helper.tvBetter.setBackgroundResource(DrawableIds3.bg_square_black);
                this.helper.tvHigh.setBackgroundResource(0);
                this.helper.tvLow.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvBetter.setTextColor(this.helper.getResources().getColor(ColorIds.white));
                this.helper.tvHigh.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvLow.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                this.helper.tvBetter.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, MontserratFontIds.montserrat_semi_bold));
                this.helper.tvHigh.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                this.helper.quality = 60;
                return;
            case 2:
                this.helper.tvLow.setBackgroundResource(0);
                this.helper.tvBetter.setBackgroundResource(0);
                this.helper.tvHigh.setBackgroundResource(DrawableIds3.black_right_round);
                this.helper.tvLow.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvBetter.setTextColor(this.helper.getResources().getColor(ColorIds.black));
                this.helper.tvHigh.setTextColor(this.helper.getResources().getColor(ColorIds.white));
                this.helper.tvLow.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                this.helper.tvBetter.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, FontIds.montserrat_medium));
                this.helper.tvHigh.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.helper.activity, MontserratFontIds.montserrat_semi_bold));
                this.helper.quality = 90;
                return;
            case 3:
                // pendingItems is reset before the context check, so it changes even when saving
                // then stops because the activity is no longer valid.
                if (this.helper.pendingItems != null) {
                    this.helper.pendingItems.clear();
                    this.helper.pendingItems.add(null);
                }
                // With an invalid activity context the click does nothing further.
                if (ImageFileUtils.isContextValid(this.helper.activity)) {
                    int i = Build.VERSION.SDK_INT;
                    // From SDK 34 no permission is requested here; saving starts only if totalSize
                    // fits in the available space, e.g. 50 MB needed with 40 MB free shows the
                    // not-enough-storage snackbar and returns.
                    if (i >= 34) {
                        if (this.helper.totalSize > ImageCompressDialog.getAvailableSpace()) {
                            this.helper.showSnackbar(CompressorStrings.ob_compressor_not_enough_storage);
                            return;
                        } else {
                            new ImageSaveTask2(this.helper, 6).execute(new Void[0]);
                            return;
                        }
                    } else {
                        // Below SDK 34 read access is always requested; SDK 33 adds
                        // READ_MEDIA_IMAGES and SDKs below 29 add WRITE_EXTERNAL_STORAGE, so SDKs
                        // 29 to 32 ask for read access alone.
                        ArrayList<String> permissions = ListUtils.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
                        if (i == 33) {
                            permissions.add("android.permission.READ_MEDIA_IMAGES");
                        } else if (i < 29) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        // The outcome goes to a PermissionCallbackHandler holding the dialog and
                        // request errors to ErrorHandler2; this branch runs no storage-space check
                        // of its own.
                        Dexter.withContext(this.helper.activity).withPermissions(permissions).withListener(new PermissionCallbackHandler(this.helper, 15)).withErrorListener(new ErrorHandler2(2)).onSameThread().check();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Every type other than 0 to 3 dismisses the dialog.
                this.helper.dismiss();
                return;
        }
    }
}
