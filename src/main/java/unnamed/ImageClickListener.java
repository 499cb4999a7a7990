/*
 * Handles a tap on a photo cell in the picker. The constructor used fixes type: the (adapter,
 * item, holder) form sets 0, which checks the image file before selecting it, and the (adapter,
 * holder, item) form sets 1, which selects straight away. A file that fails the check gets an
 * alert instead of being selected.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

public final class ImageClickListener implements View.OnClickListener {
    public final int type;
    public final PhotoPickerAdapter fragment;
    public final ImageViewHolder2 holder;
    public final ImageItem3 item;

    public ImageClickListener(PhotoPickerAdapter photoPickerAdapter, ImageItem3 item, ImageViewHolder2 imageViewHolder) {
        this.type = 0;
        this.fragment = photoPickerAdapter;
        this.item = item;
        this.holder = imageViewHolder;
    }

    public ImageClickListener(PhotoPickerAdapter photoPickerAdapter, ImageViewHolder2 imageViewHolder, ImageItem3 item) {
        this.type = 1;
        this.fragment = photoPickerAdapter;
        this.holder = imageViewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ImageItem3 item = this.item;
                File file = new File(item.imagePath);
                PhotoPickerAdapter photoPickerAdapter = this.fragment;

                // 0 = valid image, 1 = missing or unsupported file, 2 = file larger than 20 MB
                int imageValidationStatus;
                // Checks run in order: existence, then size, then extension, then a bounds-only
                // decode that reads the header without allocating pixels. Because size comes
                // first, a 25,000,000-byte file of any type gets status 2 and the too-large alert,
                // while a small .gif gets status 1.
                if (file.exists()) {
                    if (file.length() > 20971520L) {
                        imageValidationStatus = 2;
                    } else if (FileExtensionUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("jpg")
                            || FileExtensionUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("jpeg")
                            || FileExtensionUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("png")) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), options);
                        // BitmapFactory leaves outWidth and outHeight at -1 when it cannot decode
                        // the file, so a renamed non-image with a .png extension still ends as
                        // status 1.
                        if (options.outWidth != -1 && options.outHeight != -1) {
                            imageValidationStatus = 0;
                        } else {
                            imageValidationStatus = 1;
                        }
                    } else {
                        imageValidationStatus = 1;
                    }
                } else {
                    imageValidationStatus = 1;
                }

                if (imageValidationStatus != 0) {
                    if (imageValidationStatus == 1) {
                        // Alerts are shown only while the adapter's context is valid; otherwise
                        // the tap is silently dropped.
                        if (Logger.isContextValid(photoPickerAdapter.context)) {
                            photoPickerAdapter.showAlert(photoPickerAdapter.context.getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                        }
                        break;
                    }
                    if (imageValidationStatus == 2 && Logger.isContextValid(photoPickerAdapter.context)) {
                        photoPickerAdapter.showAlert(photoPickerAdapter.context.getString(StringResIds.ob_collage_grid_err_img_too_large));
                    }
                    break;
                } else {
                    PhotoPickerAdapter.selectPhoto(photoPickerAdapter, this.holder.photoCell, item);
                    break;
                }
            // Reached only for type 1, since every type 0 path ends in break.
            default:
                PhotoPickerAdapter.selectPhoto(this.fragment, this.holder.photoCell, this.item);
                break;
        }
    }
}
