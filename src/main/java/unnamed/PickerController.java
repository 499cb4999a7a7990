/*
 * Cursor-backed RecyclerView adapter for a photo picker grid in which one photo may be picked
 * several times. The selected list holds one GridViewItem per picked path, with its pick count.
 * selectPhoto and decrementPhoto change those counts and redraw badges through setCellCount,
 * either directly on the tapped cell or through updateCountByTag. updateCountByTag needs the
 * recyclerView captured in onAttachedToRecyclerView. onBindViewHolder redraws each badge from the
 * selected list, so counts survive view recycling.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PickerController extends CursorRecyclerAdapter {

    /**
     * Static, so all instances share one error dialog; showErrorDialog builds a new one only when
     * none is showing.
     */
    public static AlertDialog dialog;
    public final ArrayList selected;
    public final int mode;
    public final LayoutInflater inflater;
    public final Context context;
    public final ImageLoader2 imageLoader;
    public PickerCallbackHolder listener;
    public RecyclerView recyclerView;
    /**
     * 1 means single choice; any other value caps the summed pick counts.
     */
    public int maxCount = 1;

    /**
     * columns divides the screen width, so 0 throws ArithmeticException.
     */
    public PickerController(Context context, int mode, int columns) {
        super(context, 0);
        inflater = LayoutInflater.from(context);
        int cellSize = DisplayConfig.screenSize.x / columns;
        selected = new ArrayList<>();
        this.mode = mode;
        this.context = context;
        imageLoader = new ImageLoader2(context);
    }

    public static void selectPhoto(PickerController photoGridAdapter, SquareRelativeLayout squareRelativeLayout, ImageItem3 holder) {
        // Multi-pick path. Example with maxCount 3: counts 2 and 1 sum to 3, so the tap shows the
        // error dialog with 3 formatted in and changes nothing.
        if (photoGridAdapter.maxCount != 1) {
            photoGridAdapter.isMaxReached();
            if (photoGridAdapter.isMaxReached()) {
                if (AppUtils.isContextValid(photoGridAdapter.context)) {
                    photoGridAdapter.showErrorDialog(String.format(photoGridAdapter.context.getResources().getString(R.string.obgallerylib_error_maximun_nine_photos), Integer.valueOf(photoGridAdapter.maxCount)));
                }
                return;
            }
        } else {
            // Single-pick path: the previous pick is dropped and all rows are rebound, so its
            // badge disappears before the new one is counted.
            photoGridAdapter.selected.clear();
            photoGridAdapter.notifyDataSetChanged();
        }

        Iterator it = photoGridAdapter.selected.iterator();
        while (true) {
            if (it.hasNext()) {
                GridViewItem next = (GridViewItem) it.next();
                // Picking a path that is already in the list raises its count instead of adding a
                // second entry.
                if (next.imgPath.equals(holder.path)) {
                    setCellCount(squareRelativeLayout, ++next.count);
                    break;
                }
            } else {
                photoGridAdapter.selected.add(new GridViewItem(holder.path));
                setCellCount(squareRelativeLayout, 1);
                break;
            }
        }
        // The listener hears only accepted picks, because a rejected pick returned earlier.
        if (photoGridAdapter.listener != null) {
            photoGridAdapter.listener.onPhotoSelected(holder.path);
        }
    }

    /**
     * The number is written even for 0. Zero hides the badge and the minus button and clears the
     * photo's filter; any other count shows both and tints the photo with a multiply filter.
     */
    public static void setCellCount(final SquareRelativeLayout squareRelativeLayout, final int i) {
        squareRelativeLayout.checkBox.setText(String.valueOf(i));
        if (i == 0) {
            squareRelativeLayout.checkBox.setVisibility(View.GONE);
            squareRelativeLayout.photoView.clearColorFilter();
            squareRelativeLayout.minusButton.setVisibility(View.GONE);
            return;
        }
        squareRelativeLayout.checkBox.setVisibility(View.VISIBLE);
        squareRelativeLayout.photoView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
        squareRelativeLayout.minusButton.setVisibility(View.VISIBLE);
    }

    /**
     * Lowers the count of the matching entry, or removes the entry when its count is 1; an unknown
     * path changes nothing. Both branches refresh the visible cell by tag and then rebind all
     * rows.
     */
    public void decrementPhoto(String imagePath) {
        ArrayList arrayList = selected;
        Objects.toString(arrayList);
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                GridViewItem next = (GridViewItem) it.next();
                if (next.imgPath.equals(imagePath)) {
                    next.toString();
                    if (next.count > 1) {
                        next.count--;
                        updateCountByTag(next.count, imagePath);
                        next.toString();
                    } else {
                        arrayList.remove(next);
                        updateCountByTag(0, imagePath);
                    }
                    notifyDataSetChanged();
                    return;
                }
            } else {
                return;
            }
        }
    }

    public void showErrorDialog(String message) {
        Context context2 = context;
        if (AppUtils.isContextValid(context2)) {
            Dialog dialog2 = dialog;
            // Skips when a dialog is still showing, so repeated rejected taps do not stack
            // dialogs.
            if (dialog2 == null || !dialog2.isShowing()) {
                dialog = new AlertDialog.Builder(context2).setTitle(context2.getString(R.string.alert)).setMessage(message).setCancelable(false).setPositiveButton(context2.getString(R.string.label_ok), new DialogDismissListener(6)).show();
            }
        }
    }

    /**
     * updateCountByTag reads the recycler kept here, so calling it before the adapter is attached
     * throws NullPointerException.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Expects holders built by onCreateViewHolder. Any failure while binding is printed and leaves
     * the cell partly set up.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, Cursor cursor) {
        try {
            final BannerHolder bannerHolder = (BannerHolder) holder;
            ImageItem3 tagHolder = ImageItem3.fromCursor(cursor);
            final ProgressBar progressBar = bannerHolder.progressBar;
            final SquareRelativeLayout squareRelativeLayout = bannerHolder.photoCell;
            progressBar.setVisibility(View.VISIBLE);
            // Loads at a fixed 400 by 400 size, whatever the cell size. The row's path is a plain
            // file, which the loader would read as an asset, so the cell loads its encoded file URI.
            imageLoader.loadImageWithSize(squareRelativeLayout.photoView, FileUtils.toUriString(tagHolder.path), new ImageLoadCallbacks(bannerHolder, 7), 400, 400, LoadPriority.HIGH);
            squareRelativeLayout.photoView.setOnClickListener(new PhotoClickListener(this, tagHolder, bannerHolder));
            squareRelativeLayout.minusButton.setOnClickListener(new ClickDispatcher(1, this, tagHolder));
            // Only mode 1 sets a listener on the checkbox, routing its taps to a
            // PhotoClickListener.
            int i = mode;
            if (i != 1) {
                if (i == 2) {
                    squareRelativeLayout.checkBox.setVisibility(View.INVISIBLE);
                }
            } else {
                squareRelativeLayout.checkBox.setOnClickListener(new PhotoClickListener(this, bannerHolder, tagHolder));
            }
            // A recycled cell may still show a previous row's badge, so the badge is reset to
            // hidden before the selected list is checked.
            squareRelativeLayout.checkBox.setVisibility(View.GONE);
            squareRelativeLayout.photoView.clearColorFilter();
            squareRelativeLayout.minusButton.setVisibility(View.GONE);
            Iterator it = selected.iterator();
            while (it.hasNext()) {
                GridViewItem next = (GridViewItem) it.next();
                if (next.imgPath.equals(tagHolder.path)) {
                    setCellCount(squareRelativeLayout, next.count);
                }
            }
            // updateCountByTag compares this tag with image paths to find the cell to update.
            squareRelativeLayout.setTag(tagHolder.tag);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Counts picks, not distinct photos: entries with counts 2 and 1 give 3.
     */
    public boolean isMaxReached() {
        boolean reached = false;
        int i = 0;
        for (GridViewItem gridViewItem : (ArrayList<GridViewItem>) selected) {
            i = gridViewItem.count + i;
        }
        if (i >= maxCount) {
            reached = true;
        }
        return reached;
    }

    /**
     * Scans only on-screen positions; off-screen cells get their count from the selected list when
     * they are bound again. The layout manager must be a LinearLayoutManager, or the cast fails.
     */
    public void updateCountByTag(int i, String imagePath) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        while (true) {
            if (findFirstVisibleItemPosition > findLastVisibleItemPosition) {
                break;
            }
            View view = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            if (view instanceof SquareRelativeLayout) {
                SquareRelativeLayout squareRelativeLayout = null;
                if (view instanceof SquareRelativeLayout) {
                    squareRelativeLayout = (SquareRelativeLayout) view;
                }
                if (squareRelativeLayout != null && imagePath.equals((String) squareRelativeLayout.getTag())) {
                    setCellCount(squareRelativeLayout, i);
                }
            }
            findFirstVisibleItemPosition++;
        }
    }

    /**
     * The photo cell gets a new center-cropped ImageView. If that step fails, the error is printed
     * and the holder is still created.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.obgallerylib_picker_photo_item, viewGroup, false);
        try {
            SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout) inflate.findViewById(R.id.photo_cell);
            ImageView photoView = new ImageView(context);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareRelativeLayout.setPhotoView(photoView);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        BannerHolder bannerHolder = new BannerHolder(inflate);
        bannerHolder.photoCell = inflate.findViewById(R.id.photo_cell);
        bannerHolder.progressBar = inflate.findViewById(R.id.progressBar);
        return bannerHolder;
    }
}
