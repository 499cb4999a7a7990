/*
 * RecyclerView adapter that serves two unrelated lists, chosen by the constructor and fixed in
 * mode. Mode 0 shows font category cards with a thumbnail, a name and free or pro badges. Mode 1
 * shows pairs of colour swatches, and a null entry in items there selects a separate options row.
 * The loosely typed fields hold different things in each mode: in mode 0, colors is the Activity,
 * selectedIndex is the screen width and selectedItem the log source; in mode 1, colors is the list
 * of second colours and selectedIndex the selected row. Every override switches on mode first.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

public final class TextStyleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public static final int TYPE_CATEGORY = 0;
    /**
     * 0 for font categories (4-argument constructor), 1 for colour pairs (no-argument
     * constructor). It is final, so one adapter never changes mode.
     */
    public final int mode;
    /**
     * In mode 1, the row whose position equals this value gets the selected border. In mode 0 it
     * holds the screen width instead.
     */
    public int selectedIndex;
    public Object colors;
    public Object imageLoader;
    public ArrayList items;
    public Object recyclerView;
    public Object selectedItem;
    public Object extra;
    /** Told of a tapped colour pair in mode 1. */
    public Object listener;

    /**
     * Takes a colour value, not a position, and stores the index of its first match in items. If
     * the value is absent, the index becomes -1 and no row is highlighted. -2 is stored as given.
     * For example, with items [RED, BLUE], selectPosition(BLUE) stores and returns 1. selectedItem
     * is cleared every time.
     */
    public int selectPosition(int i) {
        this.selectedItem = null;
        if (i == -2) {
            this.selectedIndex = -2;
        } else {
            this.selectedIndex = this.items.indexOf(Integer.valueOf(i));
        }
        return this.selectedIndex;
    }

    /**
     * items and colors stay null in this mode until something assigns them, so they must be set
     * before the RecyclerView asks for a count or binds a row.
     */
    public TextStyleAdapter() {
        super();
        this.mode = 1;
    }

    public TextStyleAdapter(Activity activity, ImageLoader2 loader, ArrayList categoryResponse, String logSource) {
        this.mode = 0;
        this.selectedItem = "";
        new ArrayList();
        this.colors = activity;
        this.imageLoader = loader;
        this.items = categoryResponse;
        // In mode 0 this field holds FontConfigManager's sessionCallbacks, not a RecyclerView.
        this.recyclerView = FontConfigManager.getInstance().sessionCallbacks;
        this.selectedItem = logSource;
        // The screen width is kept here and later applied in onBindViewHolder as each card's
        // maxHeightDp.
        this.selectedIndex = BorderSettings.getScreenWidth(activity);
    }

    @Override // androidx.recyclerview.widget.g
    public final int getItemCount() {
        // Both modes return items.size(). In mode 1 the colors list must be at least as long,
        // because binding indexes it with the same position.
        int i = this.mode;
        switch (i) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.g
    public int getItemViewType(int i) {
        int mode = this.mode;
        switch (mode) {
            case 1:
                // Non-null entries map to view type 0 (colour pair) and null entries to type 1
                // (options row); onCreateViewHolder relies on these exact values. Mode 0 uses the
                // default type.
                return this.items.get(i) != null ? 0 : 1;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // androidx.recyclerview.widget.g
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        int i = this.mode;
        switch (i) {
            case 1:
                // Mode 1 keeps the attached RecyclerView in this field and does not call super;
                // mode 0 leaves the field as set by its constructor.
                this.recyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.g
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder icon, int i) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                FontViewHolder fontHolder = (FontViewHolder) icon;
                FontCatalog data = (FontCatalog) this.items.get(i);
                fontHolder.getClass();
                TextStyleAdapter textStyleAdapter = fontHolder.adapter;
                // Logs the screen width that is about to be used as the card's maximum height.
                AppUtils.logInfo("ObFontCategoryAdapter", "setAspectRatio: 165.0 : 165.0 : 165.0 : screen width : " + textStyleAdapter.selectedIndex);
                int parsedMaxHeight = textStyleAdapter.selectedIndex;
                Activity context = (Activity) textStyleAdapter.colors;
                ObFontMaxHeightLinearLayout linearLayout = fontHolder.clickView;
                // Errors while applying the height limit are printed rather than thrown, so the
                // rest of the row is still bound.
                try {
                    linearLayout.maxHeightDp = parsedMaxHeight;
                    linearLayout.activity = context;
                    linearLayout.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObFontMyCardView cardView = fontHolder.cardView;
                cardView.mDefaultWidth = 165.0f;
                cardView.mDefaultHeight = 165.0f;
                // The ratio is fixed at 1.0, so the positivity check never throws here.
                // requestLayout runs only when the card's stored ratio actually changes, which
                // avoids an extra layout pass on every rebind.
                double ratio = (double) 1.0f;
                if (ratio <= 0.0) {
                    try {
                        throw new IllegalArgumentException("aspect ratio must be positive");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                if (cardView.aspectRatio != ratio) {
                    cardView.aspectRatio = ratio;
                    cardView.requestLayout();
                }
                // A thumbnail is loaded only when the webp URL is non-empty; otherwise the URL
                // stays null and no load starts.
                String stringExtra = null;
                if (data.getWebpThumbnailImg() != null && data.getWebpThumbnailImg().length() > 0) {
                    stringExtra = data.getWebpThumbnailImg();
                }
                AppUtils.logInfo("ObFontCategoryAdapter", "tempURL: " + stringExtra);
                View progressBar = fontHolder.progressBar;
                View shimmerContainer = fontHolder.shimmerContainer;
                if (stringExtra != null) {
                    // With a URL, the shimmer placeholder is shown while FontConfigManager reports
                    // isLoading, and the progress bar otherwise. The load result goes to an
                    // ImageLoadCallback3 bound to this holder.
                    if (FontConfigManager.getInstance().isLoading) {
                        if (shimmerContainer != null) {
                            shimmerContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    ImageLoadCallback3 callback = new ImageLoadCallback3(fontHolder, 26);
                    ((ImageLoader2) (ImageLoader) this.imageLoader).loadImage(fontHolder.sampleImage, stringExtra, callback);
                }
                else if (FontConfigManager.getInstance().isLoading) {
                    if (shimmerContainer != null) {
                        shimmerContainer.setVisibility(View.VISIBLE);
                    }
                } else if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (data.getName() != null && !data.getName().isEmpty()) {
                    String name = data.getName();
                    fontHolder.fontFamilyName.setText(name);
                    fontHolder.itemView.setTooltipText(data.getName());
                }
                // Badge rules: when isEnabled, the pro label is always hidden and the free label
                // shows only for isFree == 1. When not enabled, isFree == 1 shows free and hides
                // pro; anything else, including a null isFree, shows pro and hides free.
                boolean isEnabled = FontConfigManager.getInstance().isEnabled;
                View proLabel = fontHolder.proLabel;
                View freeLabel = fontHolder.freeLabel;
                if (isEnabled) {
                    proLabel.setVisibility(View.GONE);
                    if (data.getIsFree() != null && data.getIsFree().intValue() == 1) {
                        freeLabel.setVisibility(View.VISIBLE);
                    } else {
                        freeLabel.setVisibility(View.GONE);
                    }
                } else if (data.getIsFree() != null && data.getIsFree().intValue() == 1) {
                    freeLabel.setVisibility(View.VISIBLE);
                    proLabel.setVisibility(View.GONE);
                } else {
                    freeLabel.setVisibility(View.GONE);
                    FontConfigManager.getInstance();
                    proLabel.setVisibility(View.VISIBLE);
                }
                // The click listener gets the adapter, the bound category and the holder, so a tap
                // acts on the data bound here.
                fontHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 10, data, fontHolder));
                return;
            default:
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = icon;
                // In mode 1 the holder's class, set by the view type, decides between a colour
                // pair row and the options row.
                if (holder instanceof ChipViewHolder) {
                    ChipViewHolder chipHolder = (ChipViewHolder) icon;
                    // items and colors are parallel lists. For example, at position 2 the first
                    // swatch takes items[2] and the second takes colors[2].
                    int intValue = (Integer) this.items.get(i);
                    int intValue1 = (Integer) ((ArrayList) this.colors).get(i);
                    chipHolder.getClass();
                    chipHolder.secondColor = intValue1;
                    chipHolder.firstColorView.setBackgroundColor(intValue);
                    chipHolder.secondColorView.setBackgroundColor(chipHolder.secondColor);
                    int selectedIndex = this.selectedIndex;
                    ImageView imageView = chipHolder.selectIcon;
                    RelativeLayout relativeLayout = chipHolder.colorLayout;
                    // Only the row matching selectedIndex gets the highlighted border and the
                    // check icon. Every other row is reset explicitly, so recycled holders do not
                    // keep an old highlight.
                    if (selectedIndex == i) {
                        relativeLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        imageView.setVisibility(View.GONE);
                    }
                    ClickDispatcher clickDispatcher = new ClickDispatcher(20, this, chipHolder);
                    chipHolder.itemView.setOnClickListener(clickDispatcher);

                    return;
                } else {
                    StaticOptionsViewHolder optionsHolder = (StaticOptionsViewHolder) icon;
                    // Both pro labels change only when both views exist. They are hidden once
                    // SessionManager reports the ad-free purchase and shown otherwise.
                    if (optionsHolder.canvasProLabel != null) {
                        ImageView imageView2 = optionsHolder.proLabel;
                        if (imageView2 != null) {
                            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                                optionsHolder.canvasProLabel.setVisibility(View.GONE);
                                imageView2.setVisibility(View.GONE);
                            } else {
                                optionsHolder.canvasProLabel.setVisibility(View.VISIBLE);
                                imageView2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Two ClickDelegate instances, with modes 0 and 1, separate taps on the canvas
                    // colour card from taps on the colour picker card.
                    ClickDelegate canvasClickListener = new ClickDelegate(this, 0);
                    optionsHolder.canvasColorLayout.setOnClickListener(canvasClickListener);
                    ClickDelegate colorClickListener = new ClickDelegate(this, 1);
                    optionsHolder.colorCard.setOnClickListener(colorClickListener);
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.g
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Inflated with attachToRoot false, because RecyclerView attaches the item view
                // itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds2.ob_font_view_aspect_ratio_font_img, viewGroup, false);
                return new FontViewHolder(this, inflate);
            default:
                // Type 0 builds a colour pair holder and any other type builds the options row,
                // matching getItemViewType.
                if (i == 0) {
                    View view = ListUtils.inflate(viewGroup, R.layout.text_effect_glich_color_list, null);
                    viewHolder = new ChipViewHolder(view);
                    ChipViewHolder chipViewHolder = (ChipViewHolder) viewHolder;
                    chipViewHolder.firstColorView = (ImageView) view.findViewById(R.id.color_picker_view);
                    chipViewHolder.secondColorView = (ImageView) view.findViewById(R.id.color_picker_view_1);
                    chipViewHolder.colorLayout = (RelativeLayout) view.findViewById(R.id.layColor);
                    chipViewHolder.selectIcon = (ImageView) view.findViewById(R.id.imgSelectRight);
                } else {
                    View view = ListUtils.inflate(viewGroup, R.layout.text_static_options, null);
                    viewHolder = new StaticOptionsViewHolder(view);
                    StaticOptionsViewHolder optionsViewHolder = (StaticOptionsViewHolder) viewHolder;
                    optionsViewHolder.colorCard = (CardView) view.findViewById(R.id.cardColorPicker);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.borderlayout);
                    optionsViewHolder.canvasColorLayout = (RelativeLayout) view.findViewById(R.id.cardCanvasColorPicker);
                    optionsViewHolder.canvasProLabel = (ImageView) view.findViewById(R.id.proLabelCanvasColorPicker);
                    optionsViewHolder.proLabel = (ImageView) view.findViewById(R.id.proLabelColorPicker);
                }
                return viewHolder;
        }
    }

    @Override // androidx.recyclerview.widget.g
    public void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder icon) {
        int i = this.mode;
        switch (i) {
            case 0:
                super.onViewRecycled(icon);
                // After super, mode 0 passes the recycled holder's thumbnail view to the loader's
                // clearImage before the holder is reused for another category.
                ImageView imageView = ((FontViewHolder) icon).sampleImage;
                ((ImageLoader2) (ImageLoader) this.imageLoader).clearImage(imageView);
                return;
            default:
                super.onViewRecycled(icon);
                return;
        }
    }
}
