package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images from the device gallery (request 3111): pickImage opens the picker, and
 * handleResult copies the returned images into the app's cache folder and hands them to callback
 * as ImageItems. A failed pick hands over an empty list.
 */
public class CameraResultHandler extends ActivityTask {
    public static final int REQUEST_PICK_IMAGE = 3111;

    public final Activity activity;
    public final Fragment fragment;
    public final int requestCode;
    public ListResultCallback callback;
    public boolean allowMultiple;
    /** Re-encode the picked image at quality (a PNG stays PNG, keeping its clear parts, as a frame's), scaled to fit maxWidth x maxHeight (-1: no cap). */
    public boolean compressEnabled;
    public int quality = 100;
    public int maxWidth = -1;
    public int maxHeight = -1;
    public boolean cacheEnabled = true;
    public boolean cropEnabled;
    public boolean convertFile = true;
    public boolean shouldShowLoadingDialog = true;
    public boolean generateMetadata = true;
    public boolean generateThumbnails = true;

    public CameraResultHandler(Activity activity) {
        super(activity, REQUEST_PICK_IMAGE);
        this.activity = activity;
        this.fragment = null;
        this.requestCode = REQUEST_PICK_IMAGE;
    }

    public CameraResultHandler(Fragment fragment, int requestCode) {
        super(fragment.requireActivity(), requestCode);
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    /** Opens the gallery; the result comes back to the activity or fragment that made this. */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Handles the picker's result intent. */
    public void handleResult(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            try {
                items.add(toImageItem(activity, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) callback.onListReady(items);
    }

    /** The result handling of the picker base (see BackgroundFragment): same as handleResult. */
    public void handleIntent(Intent data) {
        handleResult(data);
    }

    private ImageItem toImageItem(Context context, Uri uri) throws Exception {
        String mimeType = context.getContentResolver().getType(uri);
        // a file:// address has no type from the resolver: take it from the name, as the compressor's own picker does
        if (mimeType == null) mimeType = "image/" + ImageFileUtils.getFileExtension(uri.getLastPathSegment());
        File folder = new File(cacheEnabled ? context.getCacheDir() : context.getFilesDir(), "picked_images");
        if (!folder.exists()) folder.mkdirs();
        boolean png = "image/png".equals(mimeType);
        File out = new File(folder, "img_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (png ? ".png" : ".jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IllegalStateException("cannot open " + uri);
            if (compressEnabled) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                bitmap = scaleToFit(bitmap);
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, os);
                mimeType = png ? mimeType : "image/jpeg";
            } else {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getAbsolutePath(), bounds);
        ImageItem item = new ImageItem();
        item.originalPath = out.getAbsolutePath();
        item.path = item.filePath = out.getAbsolutePath();
        item.size = out.length();
        item.width = bounds.outWidth;
        item.height = bounds.outHeight;
        item.mimeType = mimeType;
        return item;
    }

    private Bitmap scaleToFit(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = 1.0f;
        if (maxWidth > 0 && w > maxWidth) scale = Math.min(scale, (float) maxWidth / w);
        if (maxHeight > 0 && h > maxHeight) scale = Math.min(scale, (float) maxHeight / h);
        if (scale >= 1.0f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
    }
}
