/*
 * Drives three different RecyclerView lists with one adapter and picks the behaviour by the
 * viewType code fixed at construction. Mode 0 shows canvas-size preview cards with images, mode 1
 * shows info slides in two layouts, and any other value shows a list of fonts, each drawn in its
 * own typeface. Every override switches on that code, so items must be of the type that the
 * current mode casts them to. onCreateViewHolder builds each holder and onBindViewHolder fills it;
 * in mode 0, onViewRecycled also clears the image request tied to the holder. The context and
 * imageLoader fields are set from outside and must be in place before binding in the modes that
 * use them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_IMAGE = 0;
    /**
     * Selects the adapter mode; this is separate from the per-item view type that RecyclerView
     * passes to onCreateViewHolder.
     */
    public final int viewType;
    public Activity context;
    public Object imageLoader;
    public List items;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    public Typeface loadTypeface(ObFont obFont) {
        try {
            Log.i("Xv", "getTypeFace: " + obFont.getFontUrl());
            if (obFont.getFontUrl().startsWith("fonts/")) {
                return Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(this.context), obFont.getFontUrl());
            }
            return Typeface.createFromFile(obFont.getFontUrl().replace("file://", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Modes 0 and 1 need a non-null list and fail here on null.
                return ((ArrayList) this.items).size();
            case 1:
                return this.items.size();
            default:
                // Only the font mode counts a null list as empty.
                ArrayList arrayList = (ArrayList) this.items;
                return arrayList == null ? 0 : arrayList.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                // Slides with no second image get view type 2 and all others get type 1;
                // onCreateViewHolder picks the holder from this value.
                return ((SlideItem) this.items.get(i)).imagePathTwo == null ? 2 : 1;
            case 2:
                // Font mode returns the position itself, so every row has its own view type and a
                // holder is only reused at the position it was created for.
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder pVar, int i) {
        switch (this.viewType) {
            case 0:
                ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3) pVar;
                ResizeCanvasItem resizeCanvasItem = (ResizeCanvasItem) ((ArrayList) this.items).get(i);
                if (resizeCanvasItem != null) {
                    String sampleImage = resizeCanvasItem.getSampleImage();
                    float width = resizeCanvasItem.getWidth();
                    float height = resizeCanvasItem.getHeight();
                    MultiTypeAdapter ySBaseImageTemplateAdapter = itemViewHolder3.adapter;
                    Objects.requireNonNull(ySBaseImageTemplateAdapter);
                    // Sets the front view's aspect ratio from the item's size; for example,
                    // 1080x1920 gives 0.5625.
                    itemViewHolder3.hostFront.setAspectRatio(width / height, width, height);
                    View progressBar = itemViewHolder3.progressBar;
                    if (sampleImage != null && !sampleImage.isEmpty()) {
                        // On a load failure the progress view is hidden; on success the listener handles it
                        try {
                            SessionManager instanceG = SessionManager.getInstanceG();
                            boolean z = true;
                            // Ad-free users get a 2048x2048 load at immediate priority straight
                            // into the front card; all others get a bitmap load at normal priority
                            // through a listener and an error handler.
                            if (!instanceG.isPurchasedAdFree()) {
                                z = false;
                            }
                            ImageLoader2 imageLoader2 = (ImageLoader2) ySBaseImageTemplateAdapter.imageLoader;
                            if (z) {
                                imageLoader2.loadImage(itemViewHolder3.frontCard, sampleImage, new PreviewImageListener(itemViewHolder3, 0), 2048, 2048, LoadPriority.IMMEDIATE);
                            } else {
                                PreviewImageListener listener = new PreviewImageListener(itemViewHolder3, 1);
                                ErrorHandler2 errorHandler = new ErrorHandler2(0);
                                imageLoader2.loadBitmap(sampleImage, listener, errorHandler, LoadPriority.NORMAL);
                            }
                        } catch (Throwable th) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                    CardView cardView = itemViewHolder3.cardView;
                    // Canvas number 3 gets a corner radius of half its width; every other canvas
                    // gets 3dp converted to pixels and truncated, so a density of 1.5 gives 4.5,
                    // which becomes 4.
                    if (3 == resizeCanvasItem.getRatioCanvasNo()) {
                        cardView.setRadius(width / 2.0f);
                    } else {
                        cardView.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f,
                                this.context.getResources().getDisplayMetrics()));
                    }
                }
                return;
            case 1:
                SlideItem slideItem = (SlideItem) this.items.get(i);
                // The holder type follows getItemViewType: 1 is the layout with two images, and
                // anything else is the single-image layout.
                if (pVar.getItemViewType() == 1) {
                    InfoItemOneHolder sOVar = (InfoItemOneHolder) pVar;
                    // Empty or missing text is cleared; empty image paths are skipped, not
                    // cleared, so a recycled holder may keep images from the item it showed before.
                    if (!(slideItem == null || slideItem.getHeading() == null || slideItem.getHeading().isEmpty())) {
                        sOVar.headingView.setText(slideItem.getHeading());
                    } else {
                        sOVar.headingView.setText("");
                    }
                    if (!(slideItem == null || slideItem.getDesc() == null || slideItem.getDesc().isEmpty())) {
                        sOVar.descView.setText(slideItem.getDesc());
                    } else {
                        sOVar.descView.setText("");
                    }
                    if (!(slideItem == null || slideItem.getImagePathOne() == null || slideItem.getImagePathOne().isEmpty())) {
                        sOVar.loadInto(sOVar.firstImage, slideItem.getImagePathOne());
                    }
                    if (slideItem != null && slideItem.getImagePathTwo() != null && !slideItem.getImagePathTwo().isEmpty()) {
                        sOVar.loadInto(sOVar.secondImage, slideItem.getImagePathTwo());
                        return;
                    }
                    return;
                }
                // Unlike the two-image layout, an empty heading or description here leaves the old
                // text of a recycled holder in place.
                InfoItemTwoHolder tOVar = (InfoItemTwoHolder) pVar;
                if (!(slideItem == null || slideItem.getHeading() == null || slideItem.getHeading().isEmpty())) {
                    tOVar.headingView.setText(slideItem.getHeading());
                }
                if (!(slideItem == null || slideItem.getDesc() == null || slideItem.getDesc().isEmpty())) {
                    tOVar.descView.setText(slideItem.getDesc());
                }
                if (slideItem != null && slideItem.getImagePathOne() != null && !slideItem.getImagePathOne().isEmpty()) {
                    String imagePathOne = slideItem.getImagePathOne();
                    ImageView imageView = tOVar.imageView;
                    View view = tOVar.readyView;
                    View progressView = tOVar.progressView;
                    // The outer check already ensures a non-empty path, so this branch runs only
                    // when the holder has no image view: it shows the ready view if the remover is
                    // ready, and otherwise hides the progress view.
                    if (imageView == null || imagePathOne == null || imagePathOne.isEmpty()) {
                        if (BgRemoverLauncher.getInstance().isReady) {
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } else if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // With an image view, readiness decides which indicator is shown before
                        // the load starts; the callback handles the result of the load.
                        if (BgRemoverLauncher.getInstance().isReady) {
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        } else if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        ((ImageLoader2) tOVar.adapter.imageLoader).loadImage(imageView, imagePathOne, new ImageLoadCallback3(tOVar, 17));
                        return;
                    }
                } else {
                    return;
                }
            default:
                ItemViewHolder9 fontListViewHolder = (ItemViewHolder9) pVar;
                ObFont obFont = (ObFont) ((ArrayList) this.items).get(i);
                try {
                    // A font named Text, in any letter case, is renamed in place to the manager's
                    // default family name, which changes the list item itself.
                    if (obFont.getFontName().equalsIgnoreCase("Text")) {
                        obFont.setFontName(FontConfigManager.getInstance().defaultFamilyName);
                    }
                    fontListViewHolder.titleView.setText(obFont.getFontName());
                    // A typeface already on the item is reused; otherwise one is loaded on every
                    // bind and never stored back on the item.
                    if (obFont.getTypeface() == null) {
                        Typeface loadTypeface = loadTypeface(obFont);
                        if (loadTypeface != null) {
                            fontListViewHolder.titleView.setTypeface(loadTypeface);
                        }
                    } else {
                        fontListViewHolder.titleView.setTypeface(obFont.getTypeface());
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                // A new click handler is attached on every bind and replaces the one from the
                // holder's earlier binding.
                fontListViewHolder.container.setOnClickListener(new ClickHandler2(22, this, fontListViewHolder));
                return;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Mode 0 ignores the per-item viewType and always builds the preview holder.
                View view = ListUtils.inflate(parent, R.layout.full_preview_image_item, parent, false);
                return new ItemViewHolder3(this, view);
            case 1:
                // Slides inflate with the stored activity context, not the parent's, so context
                // must be set before a mode 1 list is shown.
                LayoutInflater from = LayoutInflater.from(this.context);
                if (viewType == 1) {
                    return new InfoItemOneHolder(this, from.inflate(LayoutIds.ob_bg_remover_info_item_one, parent, false));
                }
                return new InfoItemTwoHolder(this, from.inflate(LayoutIds.ob_bg_remover_info_item_two, parent, false));
            default:
                // Font rows find their container and title views here, right after the holder is
                // built.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.ob_font_sub_list, parent, false);
                ItemViewHolder9 holder = new ItemViewHolder9(inflate);
                holder.container = (RelativeLayout) inflate.findViewById(ViewIds5.container);
                holder.titleView = (TextView) inflate.findViewById(ViewIds5.text1);
                return holder;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder pVar) {
        switch (this.viewType) {
            case 0:
                ItemViewHolder3 holder = (ItemViewHolder3) pVar;
                super.onViewRecycled(holder);
                if (!(holder instanceof ItemViewHolder3)) {
                    return;
                }
                if (this.imageLoader == null) {
                    return;
                }
                if (holder == null) {
                    return;
                }
                // Clears the image request tied to the front card so that a recycled holder does
                // not receive a stale image; this is skipped when no loader is set.
                if (holder.frontCard != null) {
                    ((ImageLoader2) this.imageLoader).clear(holder.frontCard);
                    return;
                }
                return;
            case 1:
            case 2:
                // The slide and font modes need no cleanup beyond the default.
                super.onViewRecycled(pVar);
                return;
            default:
                super.onViewRecycled(pVar);
                return;
        }
    }
}
