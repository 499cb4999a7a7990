package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Art: the user's own images, kept in the app's my_art folder, to put on a design. The first
 * tile adds an image from the gallery (copied into the folder); tapping an image returns it to the
 * editor; a long press offers to delete it. Users without the ad-free purchase see an ad before
 * the gallery opens and before a picked image is applied.
 */
public class MyArtFragment extends ProgressFragment2 implements ProgressAdCallback {
    // Request code of the gallery pick.
    public static final int REQUEST_PICK_IMAGE = 2211;
    // Key under which the editor reads a returned image path.
    public static final String EXTRA_IMAGE_PATH = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";

    public RecyclerView listView;
    public RecyclerView.Adapter adapter;
    // Index 0 is the add tile (null); the rest are image paths, newest first.
    public final ArrayList adapterItems = new ArrayList();
    public ProgressBar progressBar;
    public TextView emptyView;

    // The folder the images are kept in (both names are used by the callers).
    public String imageDirPath;
    public String myArtPath;
    public String selectedImageUri;
    public int orientation = 1;

    // Tap debounce flags, each cleared 500 ms after an accepted tap.
    public boolean isLoading;
    public boolean clicked;
    public boolean clickLocked;
    public Handler handler;
    public ClickResetTask loadRunnable;
    public Runnable delayedRunnable;

    // What to do once the interstitial closes: open the gallery, or apply selectedImageUri.
    public boolean openGalleryAfterAd;

    private StorageUtils storageUtils;
    private StorageHelper storageHelper;

    public final StorageUtils getStorageUtils() {
        if (storageUtils == null) {
            storageUtils = new StorageUtils();
        }
        return storageUtils;
    }

    public final StorageHelper getStorageHelper() {
        if (storageHelper == null && activity != null) {
            storageHelper = new StorageHelper(activity);
        }
        return storageHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orientation = args.getInt("orientation", 1);
        }
        handler = new Handler(Looper.getMainLooper());
        loadRunnable = new ClickResetTask(this, 1);
        delayedRunnable = () -> clicked = false;
        if (activity != null) {
            imageDirPath = activity.getFilesDir().getAbsolutePath() + File.separator + "my_art";
            myArtPath = imageDirPath;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("Add your own images to use them in your designs.");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(emptyView, emptyParams);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyArtAdapter(this, new ItemEventAdapter(this, 6));
        listView.setAdapter(adapter);
        checkPermissionAndLoad();
    }

    @Override
    public void onDestroyView() {
        if (listView != null) {
            listView.setAdapter(null);
        }
        listView = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Asks for read access to the images (not needed from Android 13 for the app's own folder, but
     * the gallery needs it there too), then loads the list.
     */
    public final void checkPermissionAndLoad() {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        List<String> permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES)
                : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE);
        Dexter.withContext(activity).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, 7)).onSameThread().check();
    }

    /**
     * Reloads the images from the folder, newest first, behind the add tile.
     */
    public final void refreshContent() {
        List items = loadItems();
        adapterItems.clear();
        adapterItems.add(null);
        adapterItems.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshViews();
    }

    /**
     * The image files of the folder, newest first.
     */
    public final List loadItems() {
        ArrayList paths = new ArrayList();
        if (myArtPath == null) {
            return paths;
        }
        File[] files = new File(myArtPath).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Shows the hint under the add tile while the folder holds no image.
     */
    public final void refreshViews() {
        if (emptyView != null) {
            emptyView.setVisibility(adapterItems.size() <= 1 ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void showErrorMessage(String message) {
        if (AppUtils.isContextValid(activity)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the image at the list position and takes it off the list.
     */
    public final void deleteImage(int position) {
        if (position <= 0 || position >= adapterItems.size()) {
            return;
        }
        String path = (String) adapterItems.get(position);
        if (path != null && new File(path).delete()) {
            adapterItems.remove(position);
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
            }
            refreshViews();
        } else {
            showErrorMessage("Failed to delete image");
        }
    }

    /**
     * Returns the chosen image to the editor that opened My Art.
     */
    public final void applyImage(String imageUri) {
        if (!AppUtils.isContextValid(activity) || imageUri == null) {
            return;
        }
        String path = imageUri.startsWith("file://") ? Uri.parse(imageUri).getPath() : imageUri;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_PATH, path);
        intent.putExtra("orientation", orientation);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void openGalleryForSingleImage(MyArtFragment fragment) {
        if (!AppUtils.isContextValid(fragment.activity)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, "Select image"), REQUEST_PICK_IMAGE);
    }

    public static void openAdBeforeLaunchGallery(MyArtFragment fragment) {
        if (!AppUtils.isContextUsable(fragment.activity)) {
            return;
        }
        fragment.openGalleryAfterAd = true;
        AdManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdPlacement.INSIDE_EDITOR, false);
    }

    // The add tile's paths: through an ad for users without the purchase, straight for the others.
    public static void openDefault(MyArtFragment fragment) {
        openAdBeforeLaunchGallery(fragment);
    }

    public static void openPremium(MyArtFragment fragment) {
        openGalleryForSingleImage(fragment);
    }

    public static void showPermissionDialog(MyArtFragment fragment) {
        if (!AppUtils.isContextValid(fragment.activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setTitle("Permission Required");
        builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsClickListener(fragment, 5));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // Back from the app settings: ask again.
            checkPermissionAndLoad();
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            copyPickedImage(data.getData());
        }
    }

    /**
     * Copies a picked image into the folder and shows it first in the list.
     */
    public final void copyPickedImage(Uri uri) {
        if (!AppUtils.isContextValid(activity) || myArtPath == null) {
            return;
        }
        new File(myArtPath).mkdirs();
        File target = new File(myArtPath, "my_art_" + System.currentTimeMillis() + ".png");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                target.delete();
                showErrorMessage("Failed to choose image");
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            target.delete();
            showErrorMessage("Failed to choose image");
            return;
        }
        refreshContent();
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    // ── Interstitial callbacks ───────────────────────────────────────────────

    private void afterAd() {
        if (openGalleryAfterAd) {
            openGalleryAfterAd = false;
            openGalleryForSingleImage(this);
        } else {
            applyImage(selectedImageUri);
        }
    }

    @Override
    public final void onAdClosed() {
        afterAd();
    }

    @Override
    public final void notLoadedYetGoAhead() {
        afterAd();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void showProgressDialog() {
        showDefaultProgressBarWithoutHide(0);
    }

    /**
     * The add tile and the image tiles; taps go to the fragment's list listener: the add tile as a
     * view click, an image as its file path, a long press as a check to delete it.
     */
    public static final class MyArtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MyArtFragment fragment;
        public final ItemClickListener listener;

        public MyArtAdapter(MyArtFragment fragment, ItemClickListener listener) {
            this.fragment = fragment;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return fragment.adapterItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int pad = (int) ScreenUtils.dpToPx(parent.getContext(), 4);
            image.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Object item = fragment.adapterItems.get(position);
            if (item == null) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_input_add);
                image.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
                image.setOnLongClickListener(null);
            } else {
                String path = (String) item;
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(new File(path)).into(image);
                image.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition(), path));
                image.setOnLongClickListener(v -> {
                    listener.onItemChecked(holder.getBindingAdapterPosition(), Boolean.TRUE);
                    return true;
                });
            }
        }
    }
}
