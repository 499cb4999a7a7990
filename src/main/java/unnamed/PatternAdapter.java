/*
 * Lists ImageListResponse.ImageInfo entries as pattern tiles. Each bound row loads its entry's
 * compressed image through ImageLoader2 and shows a progress bar. A row is highlighted when its
 * original image equals selectedId, and its taps go to a PatternClickListener that holds the row's
 * position and holder. selectById changes the selection state that binding reads, and recycled
 * rows are passed to the loader's clearImage.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PatternAdapter extends RecyclerView.Adapter {

    public final ImageLoader imageLoader;
    public final ArrayList items;
    public final ShapeActivityRef listener;
    public RecyclerView recyclerView;
    public int selectedPosition;
    public String selectedId;

    public PatternAdapter(ImageLoader2 imageLoader2, ArrayList<ImageListResponse.ImageInfo> arrayList, ShapeActivityRef shapeActivityRef) {
        // -1 and an empty id mean nothing is selected until selectById runs.
        selectedPosition = -1;
        selectedId = "";
        imageLoader = imageLoader2;
        items = arrayList;
        listener = shapeActivityRef;
        arrayList.size();
    }

    /**
     * Records id as the selection and returns the index of the first item whose original image
     * equals it. Null, empty or unmatched input returns 0 while selectedPosition stays -1, so
     * callers cannot tell "no match" from "first item" by the return value alone.
     */
    public final int selectById(String id) {
        // selectedId is stored even when no item matches, and no rows are refreshed here; tiles
        // show the new state only when they are next bound.
        selectedId = id;
        selectedPosition = -1;
        if (id != null && !id.isEmpty()) {
            ArrayList<ImageListResponse.ImageInfo> list = items;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ImageListResponse.ImageInfo imageInfo = list.get(i);
                    // Entries with a null or empty original image are skipped, so they can never
                    // be selected by id.
                    if (imageInfo != null && imageInfo.getOriginalImg() != null && !imageInfo.getOriginalImg().isEmpty()) {
                        if (imageInfo.getOriginalImg().equals(selectedId)) {
                            selectedPosition = i;
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorPatternViewHolder viewHolder = (ColorPatternViewHolder) holder;

        ImageListResponse.ImageInfo imageInfo = (ImageListResponse.ImageInfo) items.get(position);
        ImageView imgPattern = viewHolder.patternImage;
        View progressBar = viewHolder.progressBar;

        // The progress bar is shown before each load starts; rows with no compressed image hide it
        // and start no load.
        if (imgPattern != null && imageInfo.getCompressedImg() != null && !imageInfo.getCompressedImg().isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            ((ImageLoader2) viewHolder.adapter.imageLoader).loadImage(imgPattern, imageInfo.getCompressedImg(), new PatternImageCallback(viewHolder));
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // element selected logic
        String selected = selectedId;
        ImageView selectRightImage = viewHolder.selectRightImage;
        View defaultBorderLayout = viewHolder.defaultBorderLayout;
        View colorLayout = viewHolder.colorLayout;

        // Selection compares originalImg, not the compressedImg being displayed, so two entries
        // that share an original image are both highlighted.
        if (selected == null || !selected.equals(imageInfo.getOriginalImg())) {
            colorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
            selectRightImage.setVisibility(View.GONE);
            defaultBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_default);
        } else {
            colorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
            defaultBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
            selectRightImage.setVisibility(View.VISIBLE);
        }


        // A fresh listener on each bind captures the position at bind time, so it matches the
        // row's current item after every rebind.
        PatternClickListener clickListener = new PatternClickListener(this, position, viewHolder);
        viewHolder.cardMain.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_bg_pattern_list, parent, false);
        // The holder receives this adapter, and onBindViewHolder reaches the image loader through
        // that reference.
        return new ColorPatternViewHolder(this, view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ColorPatternViewHolder viewHolder = (ColorPatternViewHolder) holder;

        // The pattern image of each recycled row is cleared when both the loader and the image
        // exist.
        super.onViewRecycled(viewHolder);
        if (imageLoader != null) {
            if (viewHolder.patternImage != null) {
                ((ImageLoader2) imageLoader).clearImage(viewHolder.patternImage);
            }
        }
    }
}
