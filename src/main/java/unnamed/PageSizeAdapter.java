/*
 * Drives a RecyclerView of page thumbnails whose list ends with an "add new page" tile, which is
 * marked by a jsonId of 1. Binding picks each page's preview source, aspect ratio, corner radius,
 * name or number, pro badge and selection border. Drag reordering arrives through the
 * ItemTouchCallback methods: moveItem swaps the shown list and mirrors the same swaps into the
 * editor fragment's card data, the PageBitmapCache bitmaps and the pager fragments. The resulting
 * index goes into the static ApiEndpoints.noSelectionIndex, which binding reads to draw the border
 * and refreshPreview copies. Recycled page rows have their thumbnail cleared through the image
 * loader.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class PageSizeAdapter extends RecyclerView.Adapter implements ItemTouchCallback {

    /**
     * View type for page rows; the add-new tile uses the literal 1 in getItemViewType and
     * onCreateViewHolder.
     */
    public static final int TYPE_PAGE = 0;

    /**
     * When true, page rows show the resize preset's name and icon; when false they show a 1-based
     * page number.
     */
    public final boolean showNames;
    /**
     * Chooses the click wiring in onBindViewHolder: a single debounced select action, or a
     * long-click plus a debounced page click.
     */
    public final boolean selectMode;
    public final Activity activity;
    public final ImageLoader imageLoader;
    /**
     * Not set by the constructor; while null, refreshPreview does nothing and moveItem reorders
     * only this adapter's own list. Its value is cast to AddPageDialog.
     */
    public Wrapper editor;
    public ItemClickListener thumbnailLoader;
    /**
     * Stored by reference, so removeItem and moveItem change the caller's list directly. It holds
     * JsonListObj entries, and its last entry is the add-new tile.
     */
    public final ArrayList items;
    public final RecyclerView recyclerView;
    /**
     * Read once at construction and handed to every holder's size adjuster, so all tiles are sized
     * from the same screen width.
     */
    public final int screenWidth;

    public PageSizeAdapter(Activity activity,
                           ImageLoader2 imageLoader,
                           ArrayList items,
                           boolean showNames,
                           boolean selectMode,
                           RecyclerView recyclerView) {

        new ArrayList();

        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.showNames = showNames;
        this.selectMode = selectMode;
        this.recyclerView = recyclerView;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public final void refreshPreview() {
        // Both the editor link and the RecyclerView must exist. The runnable goes onto the view's
        // message queue, so it runs on a later main-thread pass rather than inside this call.
        if (this.editor != null && this.recyclerView != null) {
            this.recyclerView.post(new AdapterRunnable(this, 16));
            ApiEndpoints.invalidIndexCode = ApiEndpoints.noSelectionIndex;
        }
    }

    @Override
    public final void removeItem(int position) {
        // Only this list changes; unlike moveItem, no editor-side list is touched. An out-of-range
        // position makes ArrayList.remove throw IndexOutOfBoundsException.
        if (this.items != null) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public final void moveItem(int fromPosition, int toPosition) {
        // Example of the guard below: four pages plus the tile give size 5, so only targets 0 to 3
        // get past it.
        ArrayList itemsPrimary = this.items;

        // The last position holds the "add new page" item and cannot be a target
        if (fromPosition >= itemsPrimary.size() || toPosition >= itemsPrimary.size() - 1)
            return;

        // Swapping step by step moves one element and shifts the ones between, which is the
        // remove-then-insert result notifyItemMoved describes. Moving 1 to 3 in [A,B,C,D,E] swaps
        // (1,2) and then (2,3), giving [A,C,D,B,E].
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; ++index) {
                Collections.swap(itemsPrimary, index, index + 1);
            }
        } else {
            for (int index = fromPosition; index > toPosition; --index) {
                Collections.swap(itemsPrimary, index, index - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);

        if (this.editor != null) {
            Wrapper editorObj = this.editor;
            // Assumes the wrapped value is always an AddPageDialog and its listener an
            // EditorFragment; any other type throws ClassCastException.
            AddPageDialog dialog = (AddPageDialog) editorObj.value;

            EditorListener2 pageListener = dialog.pageListener;
            if (pageListener != null) {
                EditorFragment fragment = (EditorFragment) pageListener;

                // Reorder the fragment's page data list using the same indexes
                ArrayList cardDataList = fragment.cardDataList;
                if (cardDataList != null && cardDataList.size() > 0) {
                    // The card data holds no add tile, so both indexes are checked again here. If
                    // either is out of range, the bitmap, bkProject and pager syncing below is
                    // skipped, yet the selection indexes are still updated.
                    if (fromPosition < cardDataList.size() && toPosition < cardDataList.size()) {
                        if (fromPosition < toPosition) {
                            for (int index = fromPosition; index < toPosition; ++index) {
                                Collections.swap(cardDataList, index, index + 1);
                            }
                        } else {
                            for (int index = fromPosition; index > toPosition; --index) {
                                Collections.swap(cardDataList, index, index - 1);
                            }
                        }

                        // Sync with bkProject list if available
                        MultiPageJsonList bkProject = fragment.bkProject;
                        if (bkProject != null) {
                            // Passes the same list object that was just reordered.
                            bkProject.setJsonListObjArrayList(cardDataList);
                        }

                        // Reorder bitmap list in cache if valid
                        ArrayList bitmapList = PageBitmapCache.instance.bitmaps;
                        if (bitmapList != null && bitmapList.size() > 0) {
                            if (fromPosition < bitmapList.size() && toPosition < bitmapList.size()) {
                                // Same swap chain done with get and set. Binding looks bitmaps up
                                // by position, so this keeps each cached thumbnail with its page.
                                if (fromPosition < toPosition) {
                                    for (int index = fromPosition; index < toPosition; ++index) {
                                        Bitmap objFrom = (Bitmap) bitmapList.get(index);
                                        Bitmap objTo = (Bitmap) bitmapList.get(index + 1);
                                        bitmapList.set(index + 1, objFrom);
                                        bitmapList.set(index, objTo);
                                    }
                                } else {
                                    for (int index = fromPosition; index > toPosition; --index) {
                                        Bitmap objFrom = (Bitmap) bitmapList.get(index);
                                        Bitmap objTo = (Bitmap) bitmapList.get(index - 1);
                                        bitmapList.set(index - 1, objFrom);
                                        bitmapList.set(index, objTo);
                                    }
                                }
                            }
                        }

                        // Update viewpager fragments
                        CollageFragmentAdapter pagerAdapter = fragment.pagerAdapter;
                        // Needs both the pager adapter and the pager. The swap and notifyItemMoved
                        // run only when both indexes fit the fragment list.
                        if (pagerAdapter != null && fragment.pager != null) {
                            ArrayList fragmentsList = pagerAdapter.fragments;
                            if (fragmentsList != null) {
                                if (fromPosition < fragmentsList.size() && toPosition < fragmentsList.size()) {
                                    if (fromPosition < toPosition) {
                                        for (int index = fromPosition; index < toPosition; ++index) {
                                            Collections.swap(fragmentsList, index, index + 1);
                                        }
                                    } else {
                                        for (int index = fromPosition; index > toPosition; --index) {
                                            Collections.swap(fragmentsList, index, index - 1);
                                        }
                                    }
                                    pagerAdapter.notifyItemMoved(fromPosition, toPosition);
                                }
                            }
                            // Runs whether or not the swap above happened, so the pager rebinds
                            // all its items after every accepted move.
                            fragment.pagerAdapter.notifyDataSetChanged();
                            // Sets the offscreen limit to the fragment count, so the pager keeps
                            // every page it holds, not just its neighbours.
                            fragment.pager.setOffscreenPageLimit(fragment.pagerAdapter.fragments.size());

                            // Posted so the scroll runs after the pager has handled the change
                            // notifications queued above.
                            fragment.pager.post(new ScrollToPageTask(fragment, toPosition, 4));
                        }
                    }
                }

                // Update selected position
                dialog.selectedPosition = toPosition;
            }
        }

        // This static index is shared: binding compares each position with it to draw the
        // selection border, and refreshPreview copies it into invalidIndexCode.
        ApiEndpoints.noSelectionIndex = toPosition;
    }

    @Override
    public final int getItemCount() {
        // Counts the trailing add-new tile too, so the page count is one less.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 1 only when the item exists and its jsonId unboxes to 1. Null items, null ids
        // and every other id give the page type 0.
        ArrayList list = this.items;
        int resultType = 0;

        if (list.get(position) != null && ((JsonListObj) list.get(position)).getJsonId() != null) {
            if (((JsonListObj) list.get(position)).getJsonId() == 1) {
                resultType = 1;
            }
        }
        return resultType;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, so a holder of any other class is left
        // unbound.
        boolean pageHolderPassed = false;

        if (holder instanceof ListItemViewHolder) {
            pageHolderPassed = true;
        }

        if (pageHolderPassed) {
            ListItemViewHolder pageHolder = (ListItemViewHolder) holder;
            JsonListObj jsonObj = (JsonListObj) this.items.get(position);
            if (jsonObj != null) {
                jsonObj.getWidth();
                jsonObj.getHeight();
                // The ratio is plain float division. For example, 1080 by 1920 gives 0.5625; a
                // zero height yields Infinity or NaN instead of throwing.
                float width = jsonObj.getWidth();
                float height = jsonObj.getHeight();

                PageSizeAdapter adapter = pageHolder.adapter;
                // The holder's adapter is this instance, as passed in onCreateViewHolder.
                pageHolder.sizeAdjuster.setActivityAndHeight(adapter.activity, adapter.screenWidth);
                pageHolder.ratioLayout.setCardRatio(width / height, width, height);

                jsonObj.getPreviewOriginal();
                jsonObj.getSampleImg();
                boolean previewOriginal = jsonObj.getPreviewOriginal();

                // Original-preview pages never use the cached bitmap. The sample image comes
                // first, then the background image, then the background colour.
                if (previewOriginal) {

                    if (!(jsonObj.getSampleImg() != null && jsonObj.getSampleImg().length() > 0)) {
                        pageHolder.loadingView.setVisibility(View.GONE);
                        BackgroundJson2 backgroundObj = jsonObj.getBackgroundJson();
                        if (backgroundObj != null) {
                            if (backgroundObj.getBackgroundImage() != null && !backgroundObj.getBackgroundImage().isEmpty()) {
                                pageHolder.loadImage(backgroundObj.getBackgroundImage());
                            } else if (backgroundObj.getBackgroundColor() != null && !backgroundObj.getBackgroundColor().isEmpty()) {
                                pageHolder.thumbnailView.setImageBitmap(null);
                                // Color.parseColor throws IllegalArgumentException for strings it
                                // can't parse, and nothing here catches it.
                                pageHolder.thumbnailView.setBackgroundColor(Color.parseColor(backgroundObj.getBackgroundColor()));
                            }
                        }
                    } else {
                        pageHolder.loadImage(jsonObj.getSampleImg());
                    }

                } else {
                    // The order for other pages is: cached bitmap at the same position, sample
                    // image, background image, background colour, and finally the empty-page
                    // drawable.
                    ArrayList collectionBitmapList = PageBitmapCache.instance.bitmaps;
                    Bitmap lastBitmap = null;
                    if (collectionBitmapList != null && collectionBitmapList.size() > 0 && position < collectionBitmapList.size()) {
                        lastBitmap = (Bitmap) collectionBitmapList.get(position);
                    }

                    // Recycled bitmaps are skipped, because drawing one would fail. The catch
                    // still hides the loading view if setting the bitmap throws.
                    if (lastBitmap != null && !lastBitmap.isRecycled()) {
                        boolean srcBitmapFound = false;
                        if (!lastBitmap.isRecycled()) {
                            srcBitmapFound = true;
                        }
                        if (srcBitmapFound) {
                            try {
                                pageHolder.loadingView.setVisibility(View.GONE);
                                pageHolder.thumbnailView.setImageBitmap(lastBitmap);
                            } catch (Throwable ex) {
                                pageHolder.loadingView.setVisibility(View.GONE);
                            }
                        } else {
                            pageHolder.loadingView.setVisibility(View.GONE);
                        }

                    } else if (jsonObj.getSampleImg() != null && jsonObj.getSampleImg().length() > 0) {

                        pageHolder.loadImage(jsonObj.getSampleImg());
                    } else {

                        BackgroundJson2 backgroundObj = jsonObj.getBackgroundJson();
                        if (backgroundObj != null) {
                            pageHolder.loadingView.setVisibility(View.GONE);
                            if (backgroundObj.getBackgroundImage() != null && !backgroundObj.getBackgroundImage().isEmpty()) {
                                pageHolder.loadImage(backgroundObj.getBackgroundImage());
                            } else if (backgroundObj.getBackgroundColor() != null && !backgroundObj.getBackgroundColor().isEmpty()) {
                                pageHolder.thumbnailView.setImageBitmap(null);
                                pageHolder.thumbnailView.setBackgroundColor(Color.parseColor(backgroundObj.getBackgroundColor()));
                            }
                        } else {
                            // Pages with no sample and no background get the empty-page drawable.
                            // A failure while loading it still hides the loading view.
                            try {
                                pageHolder.loadingView.setVisibility(View.GONE);
                                pageHolder.thumbnailView.setImageBitmap(null);
                                pageHolder.thumbnailView.setImageDrawable(ColorUtils2.getDrawable(adapter.activity, R.drawable.app_bg_rect_new_page_empty));
                            } catch (Throwable ignored) {
                                pageHolder.loadingView.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                Objects.toString(jsonObj.getResizeRatioItem());

                // A page is free when ad-free is purchased or its index is below maxPageCount.
                // With maxPageCount 3, positions 0 to 2 hide the badge and position 3 onward show
                // it.
                if (SessionManager.getInstance().isPurchasedAdFree() || position < ApiEndpoints.maxPageCount) {
                    if (pageHolder.proBadge != null)
                        pageHolder.proBadge.setVisibility(View.GONE);
                } else {
                    if (pageHolder.proBadge != null)
                        pageHolder.proBadge.setVisibility(View.VISIBLE);
                }

                // The border uses the shared index that moveItem writes.
                if (ApiEndpoints.noSelectionIndex == position) {
                    pageHolder.selectionBorder.setBackgroundResource(R.drawable.bg_preview_img);
                } else {
                    pageHolder.selectionBorder.setBackgroundColor(Color.TRANSPARENT);
                }

                if (pageHolder.cardView != null) {
                    // Rounding applies only above API 27 (O_MR1) and only for preset number 3 with
                    // a positive width. The radius is half that width, so 512 gives 256; every
                    // other case resets it to 0.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        if (jsonObj.getResizeRatioItem() != null
                                && jsonObj.getResizeRatioItem().getNo() != null
                                && jsonObj.getResizeRatioItem().getNo() == 3
                                && jsonObj.getResizeRatioItem().getWidth() != null
                                && jsonObj.getResizeRatioItem().getWidth() > 0) {
                            pageHolder.cardView.setRadius(jsonObj.getResizeRatioItem().getWidth() / 2);
                        } else {
                            pageHolder.cardView.setRadius(0.0f);
                        }
                    } else {
                        pageHolder.cardView.setRadius(0.0f);
                    }
                }

                // The name path needs a non-null resize preset. A preset with an empty name falls
                // back to the 1-based position number.
                if (this.showNames) {
                    if (jsonObj.getResizeRatioItem() != null) {
                        if (jsonObj.getResizeRatioItem().getName() != null && !jsonObj.getResizeRatioItem().getName().isEmpty()) {
                            String finalResizeName = jsonObj.getResizeRatioItem().getName();
                            // Custom-size presets show the localized "current" label plus their
                            // size, for example "(1080 x 1920)". Other names have each newline
                            // replaced, so "Story\nWide" becomes "Story (Wide)".
                            if (jsonObj.getResizeRatioItem().getName().contains(activity.getString(R.string.custom_size))) {
                                finalResizeName = activity.getString(R.string.current);
                                finalResizeName = finalResizeName.concat(" (" + jsonObj.getResizeRatioItem().getWidth() + " x " + jsonObj.getResizeRatioItem().getHeight() + ")");
                            } else if (finalResizeName.contains("\n")) {
                                finalResizeName = finalResizeName.replace("\n", " (");
                                finalResizeName = finalResizeName.concat(")");
                            }
                            pageHolder.titleText.setText(finalResizeName);
                        } else {
                            pageHolder.titleText.setText(String.valueOf(position + 1));
                        }
                        if (jsonObj.getResizeRatioItem().getIcon() != null && !jsonObj.getResizeRatioItem().getIcon().isEmpty()) {
                            pageHolder.iconView.setVisibility(View.VISIBLE);

                            // Maps preset icon keys to bundled drawables. The icon view is made
                            // visible before the switch, so an unmatched key keeps whatever image
                            // the view already had.
                            switch (jsonObj.getResizeRatioItem().getIcon()) {
                                case "insta":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_insta);
                                    break;
                                case "google":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_google);
                                    break;
                                case "snap":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_snap);
                                    break;
                                case "fb":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_fb);
                                    break;
                                case "youtube":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_youtube);
                                    break;
                                case "pinterest":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_pinterest);
                                    break;
                                case "twitter":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_twitter);
                                    break;
                                case "ebay":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_ebay);
                                    break;
                                case "amazon":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_amazon);
                                    break;
                                case "etsy":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_etsy);
                                    break;
                                case "flipkart":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_flipcart);
                                    break;
                                case "shopify":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_sposy);
                                    break;
                                case "depop":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_depop);
                                    break;
                                case "ticktock":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_ticktock);
                                    break;
                                case "linkedin":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_linkedin);
                                    break;
                                case "banner":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_banner);
                                    break;
                                case "cinematic":
                                    pageHolder.iconView.setImageResource(R.drawable.img_social_cinematic);
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            pageHolder.iconView.setVisibility(View.GONE);
                        }

                        // The round badge uses the same free-page rule as the main badge, but only
                        // on rows that the rounding rule above makes round. It is hidden in every
                        // other case.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                            if (jsonObj.getResizeRatioItem() != null
                                    && jsonObj.getResizeRatioItem().getNo() != null
                                    && jsonObj.getResizeRatioItem().getNo() == 3
                                    && jsonObj.getResizeRatioItem().getWidth() != null
                                    && jsonObj.getResizeRatioItem().getWidth() > 0) {
                                if (SessionManager.getInstance().isPurchasedAdFree() || position < ApiEndpoints.maxPageCount) {
                                    if (pageHolder.roundProBadge != null)
                                        pageHolder.roundProBadge.setVisibility(View.GONE);
                                } else {
                                    if (pageHolder.roundProBadge != null)
                                        pageHolder.roundProBadge.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (pageHolder.roundProBadge != null)
                                    pageHolder.roundProBadge.setVisibility(View.GONE);
                            }
                        } else {
                            if (pageHolder.roundProBadge != null)
                                pageHolder.roundProBadge.setVisibility(View.GONE);
                        }
                    } else {
                        pageHolder.titleText.setText(String.valueOf(position + 1));
                        pageHolder.iconView.setVisibility(View.GONE);
                        if (pageHolder.roundProBadge != null)
                            pageHolder.roundProBadge.setVisibility(View.GONE);
                    }

                } else {
                    pageHolder.titleText.setText(String.valueOf(position + 1));
                }
                // Listeners are replaced on each bind and capture this bind's page object, plus
                // its position in the non-select case.
                if (this.selectMode) {

                    pageHolder.itemView.setOnClickListener(new DebouncedClickListener(new DownloadCallback2(this,
                            pageHolder, jsonObj, 21, false)));
                } else {
                    pageHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, pageHolder, jsonObj,
                            0));

                    pageHolder.itemView.setOnClickListener(new DebouncedClickListener(new PageClickHandler(this,
                            pageHolder, jsonObj, position)));
                }
            }
        } else {
            boolean addNewHolderPassed = false;

            if (holder instanceof AddNewViewHolder) {
                addNewHolderPassed = true;
            }

            if (addNewHolderPassed) {
                AddNewViewHolder addNewHolder = (AddNewViewHolder) holder;
                PageSizeAdapter adapter = addNewHolder.adapter;
                addNewHolder.clickArea.setActivityAndHeight(adapter.activity, adapter.screenWidth);
                // The add tile is always a square, with a 1.0 ratio from a fixed 512 by 512 size.
                addNewHolder.addNewCard.setCardRatio(1.0f, 512.0f, 512.0f);
                addNewHolder.addNewImage.setImageResource(R.drawable.ic_add_new_page);
                // The size includes the tile itself. With maxPageCount 3, two pages plus the tile
                // (size 3) hide the label, while three pages (size 4) show it, since the next page
                // would land at the first badged position.
                if (SessionManager.getInstance().isPurchasedAdFree() || items.size() <= ApiEndpoints.maxPageCount) {
                    if (addNewHolder.proLabel != null)
                        addNewHolder.proLabel.setVisibility(View.GONE);
                } else {
                    if (addNewHolder.proLabel != null)
                        addNewHolder.proLabel.setVisibility(View.VISIBLE);
                }
                addNewHolder.itemView.setOnClickListener(new ClickHandler2(14, this, addNewHolder));
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only 0 and 1 can come from getItemViewType; any other type gets no holder.
        if (viewType == TYPE_PAGE) {
            View v = ListUtils.inflate(viewGroup, R.layout.view_aspect_ratio_cat_img_new_, viewGroup, false);
            final PageSizeAdapter adapterScope = this;
            return new ListItemViewHolder(adapterScope, v);
        }
        if (viewType == 1) {
            View v = ListUtils.inflate(viewGroup, R.layout.view_type_add_new_page, viewGroup, false);
            final PageSizeAdapter adapterRef = this;
            return new AddNewViewHolder(adapterRef, v);
        }
        return null;
    }

    /**
     * The cast matches the ImageLoader2 taken by the constructor. Clearing the ImageView stops a
     * reused row from showing the previous page's image.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ListItemViewHolder) {
            ImageView imageView = ((ListItemViewHolder) holder).thumbnailView;

            ((ImageLoader2) this.imageLoader).clearImage(imageView);

        }
    }

}
