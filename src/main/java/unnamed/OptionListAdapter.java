/*
 * Runs one adapter class for five different lists, chosen by the kind that each constructor sets:
 * 0 text colors, 1 the list built with the no-argument constructor (background color rows), 2 link
 * options, 3 collage ratios, 4 sticker colors. Every override switches on kind, and host, items,
 * attachedRecycler and pendingChoice hold different objects per kind; for links, items is the
 * Context, host the link list and attachedRecycler the image loader. In the color lists a null
 * entry stands for the static options row and gets view type 1. selectedPosition is a row index,
 * or -2 or -3 for the transparent choice, except for links, where it holds a link id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class OptionListAdapter extends RecyclerView.Adapter {
    public static final int KIND_COLOR = 0;
    public static final int KIND_RATIO = 0;
    public static final int KIND_LINK = 0;
    /**
     * Fixed by the constructor that was used; each override reads it to pick its branch, so the
     * fields below are only valid for the casts of that branch.
     */
    public final int kind;
    /**
     * The Activity for ratios, the Wrapper callback for text colors, the DelegatingCallback for
     * sticker colors, and the StickerLink list for links; kind 1 sets it to null in selectColor.
     */
    public Object host;
    /**
     * The entries of the list for kinds 0, 1, 3 and 4 (a LinkedList for kind 0, an ArrayList
     * otherwise); for kind 2 it holds the Context used to read the highlight color.
     */
    public Object items;
    /**
     * The RecyclerView the adapter is attached to, except for kind 2, where it holds the image
     * loader that draws each link icon.
     */
    public Object attachedRecycler;
    /**
     * The highlighted row index in the color and ratio lists, with -2 and -3 marking the
     * transparent choice in kinds 4 and 1. In the link list it is compared with each link's id, so
     * there it is an id.
     */
    public int selectedPosition;
    /**
     * Holds the ratio callback for kind 3; selectColor sets it to null for every kind except 1.
     */
    public Object pendingChoice;

    /** An entry of one of these lists, as the editor's option callback receives it. */
    public static final class Option {
    }

    // Ratio adapter: ArrayList<RatioItem> items, Activity host, CollageCallback pendingChoice.
    public OptionListAdapter(Activity host, ArrayList<RatioItem> items, CollageCallback pendingChoice) {
        // Ratio list: selectedPosition keeps its default of 0, so the first ratio starts
        // highlighted.
        this.kind = 3;
        this.host = host;
        this.items = items;
        this.pendingChoice = pendingChoice;
        SegmentPool.init(host);
    }

    // Text-color adapter.
    public OptionListAdapter(LinkedList<Integer> items, Wrapper host) {
        // Text-color list; -1 is also what indexOf returns for an unknown color, so it means no
        // row is highlighted.
        this.kind = 0;
        this.selectedPosition = -1;
        this.host = host;
        this.items = items;
    }

    // Sticker-color adapter.
    public OptionListAdapter(ArrayList items, DelegatingCallback host) {
        // Sticker-color list starts with -2, the value at which the static row draws its
        // transparent border as selected.
        this.kind = 4;
        new ArrayList<>();
        this.selectedPosition = -2;
        this.host = host;
        this.items = items;
    }

    // Link adapter.
    public OptionListAdapter(Context context, ImageLoader2 imageLoader, ArrayList<StickerLink> items) {
        // Link list: the list is stored in host, and getItemCount and onBindViewHolder read it
        // from there; 0 highlights the link whose id is 0.
        this.kind = 2;
        new ArrayList<>();
        this.selectedPosition = 0;
        this.items = context;
        this.attachedRecycler = imageLoader;
        this.host = items;
    }

    /**
     * Kind 1 leaves items null, so items must be assigned before the list asks for its count or
     * binds a row.
     */
    public OptionListAdapter() {
        this.kind = 1;
    }

    public void removeCurrentRatio() {
        ArrayList<RatioItem> list = (ArrayList) this.items;
        // Row 1 is the "current ratio" row only when its title begins with that string; the list
        // must have at least two entries, or get(1) throws.
        if (list.get(1).title.startsWith(((Activity) this.host).getString(StringResIds.current_ratio))) {
            list.remove(1);
            notifyItemRemoved(1);
            // The selection and the two ratio indexes of CollageConfig, when past row 0, are shifted down by one so
            // they still point at the same entries after the row is removed. For example, if
            // selectedPosition was 3 it becomes 2.
            if (this.selectedPosition > 0) {
                this.selectedPosition--;
            }
            if (CollageConfig.flyerRatioIndex > 0) {
                CollageConfig.flyerRatioIndex--;
            }
            if (CollageConfig.ratioIndex > 0) {
                CollageConfig.ratioIndex--;
            }
        }
    }

    /**
     * Maps a chosen color to its row, stores that row as the selection and returns it; it does not
     * redraw any row itself. For example, with items holding 0xFFFF0000 and 0xFF0000FF, passing
     * 0xFF0000FF gives 1, and a color not in the list gives -1.
     */
    public int selectColor(int i) {
        switch (this.kind) {
            case 1:
                // Kind 1 clears host when a color is chosen; kind 1 alone also passes -3 through,
                // which its static row shows as the transparent selection.
                this.host = null;
                this.selectedPosition = i == -2 ? -2 : i == -3 ? -3 : ((ArrayList) this.items).indexOf(Integer.valueOf(i));
                return this.selectedPosition;
            default:
                this.pendingChoice = null;
                // All other kinds pass only -2 through. This branch casts items to List, so
                // both the LinkedList of kind 0 and the ArrayList kinds work here.
                this.selectedPosition = i == -2 ? -2 : ((List) this.items).indexOf(Integer.valueOf(i));
                return this.selectedPosition;
        }
    }

    /**
     * Counts entries from whichever field holds the list for the current kind.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((List) this.items).size();
            case 2:
                // The link list lives in host, not items.
                return ((ArrayList) this.host).size();
            case 3:
                ArrayList list = (ArrayList) this.items;
                // Only the ratio list tolerates a null list, reporting zero rows.
                return list == null ? 0 : list.size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                if (((List) this.items).get(position) != null) {
                    return 0;
                }
                return 1;
            case 1:
                if (((ArrayList) this.items).get(position) != null) {
                    return 0;
                }
                return 1;
            case 2:
                if (((ArrayList) this.host).get(position) != null) {
                    return 0;
                }
                return 1;
            case 4:
                if (((ArrayList) this.items).get(position) != null) {
                    return 0;
                }
                return 1;
            // The ratio list falls through here and gets the default type for every row.
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView rv) {
        switch (this.kind) {
            case 0:
                this.attachedRecycler = rv;
                return;
            case 1:
                this.attachedRecycler = rv;
                return;
            case 3:
                super.onAttachedToRecyclerView(rv);
                this.attachedRecycler = rv;
                return;
            case 4:
                this.attachedRecycler = rv;
                return;
            default:
                super.onAttachedToRecyclerView(rv);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            // A holder that is not a color swatch is the static options row, with its two cards.
            case 0:
                if (!(holder instanceof ColorOptionHolder)) {
                    CardViewHolder5 optionsHolder = (CardViewHolder5) holder;
                    if (optionsHolder.imageView != null && optionsHolder.secondaryImageView != null) {
                        // The pro labels are hidden once the ad-free purchase is owned and shown
                        // otherwise; both views must exist before either is changed.
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            optionsHolder.imageView.setVisibility(View.GONE);
                            optionsHolder.secondaryImageView.setVisibility(View.GONE);
                        } else {
                            optionsHolder.imageView.setVisibility(View.VISIBLE);
                            optionsHolder.secondaryImageView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The two cards share one listener class, told apart by the second argument.
                    optionsHolder.relativeLayout.setOnClickListener(new ModeClickListener4(this, 0));
                    optionsHolder.cardView.setOnClickListener(new ModeClickListener4(this, 1));
                    return;
                }
                ColorOptionHolder colorHolder = (ColorOptionHolder) holder;
                int color = ((Integer) ((List) this.items).get(position)).intValue();
                colorHolder.colorCard.setCardBackgroundColor(color);
                // The tick and the highlighted border follow selectedPosition, so a rebind after
                // selectColor moves them to the new row.
                if (this.selectedPosition == position) {
                    colorHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    colorHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    colorHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    colorHolder.selectedIcon.setVisibility(View.GONE);
                }
                colorHolder.itemView.setOnClickListener(new ClickHandler2(2, this, colorHolder));
                return;
            case 1:
                // Kind 1 binds swatches like kind 0, but its static row also carries a transparent
                // card.
                if (holder instanceof BackgroundColorHolder) {
                    BackgroundColorHolder backgroundColorHolder = (BackgroundColorHolder) holder;
                    int backgroundColor = ((Integer) ((ArrayList) this.items).get(position)).intValue();
                    backgroundColorHolder.colorCard.setCardBackgroundColor(backgroundColor);
                    if (this.selectedPosition == position) {
                        backgroundColorHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        backgroundColorHolder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        backgroundColorHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        backgroundColorHolder.selectedIcon.setVisibility(View.GONE);
                    }
                    backgroundColorHolder.itemView.setOnClickListener(new ClickHandler2(5, this, backgroundColorHolder));
                    return;
                }
                if (holder instanceof BackgroundStaticHolder) {
                    BackgroundStaticHolder staticHolder = (BackgroundStaticHolder) holder;
                    // Only the static row at position 0 shows the canvas card, the color card and
                    // the transparent border; at any other position they are hidden.
                    if (position == 0) {
                        staticHolder.canvasColorLayout.setVisibility(View.VISIBLE);
                        staticHolder.colorCard.setVisibility(View.VISIBLE);
                        staticHolder.transparentBorderLayout.setVisibility(View.VISIBLE);
                    } else {
                        staticHolder.canvasColorLayout.setVisibility(View.GONE);
                        staticHolder.colorCard.setVisibility(View.GONE);
                        staticHolder.transparentBorderLayout.setVisibility(View.GONE);
                    }
                    if (staticHolder.canvasProLabel != null && staticHolder.colorProLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            staticHolder.canvasProLabel.setVisibility(View.GONE);
                            staticHolder.colorProLabel.setVisibility(View.GONE);
                        } else {
                            staticHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            staticHolder.colorProLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // -3 is the transparent selection of this list, set through selectColor.
                    if (this.selectedPosition == -3) {
                        staticHolder.transparentBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        staticHolder.transparentBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    staticHolder.canvasColorLayout.setOnClickListener(new PanelClickListener2(this, 0));
                    staticHolder.transparentCard.setOnClickListener(new PanelClickListener2(this, 1));
                    staticHolder.colorCard.setOnClickListener(new PanelClickListener2(this, 2));
                    return;
                }
                return;
            case 2:
                // Link rows: title from the link type, highlight when the link id equals
                // selectedPosition.
                if (holder instanceof LinkOptionHolder) {
                    LinkOptionHolder linkHolder = (LinkOptionHolder) holder;
                    StickerLink link = (StickerLink) ((ArrayList) this.host).get(position);
                    // A failure while reading the link is printed and the bind still goes on to
                    // load the icon and set the click listener; the inner try keeps the title set
                    // when only the highlight fails.
                    try {
                        String linkType = link.getLinkType();
                        link.getLinkIcon();
                        linkHolder.title.setText(linkType);
                        try {
                            if (this.selectedPosition == link.getLinkId()) {
                                // items holds the Context in the link list, so the selected
                                // background color is read through it.
                                linkHolder.container.setBackgroundColor(((Context) this.items).getResources().getColor(R.color.color_hylink_popup_selected));
                            } else {
                                linkHolder.container.setBackgroundColor(Color.WHITE);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                    ((ImageLoader2) ((ImageLoader) this.attachedRecycler)).loadImage(linkHolder.icon, link.getLinkIcon(), new ErrorHandler3(8));
                    linkHolder.itemView.setOnClickListener(new LinkClickListener(this, linkHolder, position, link, 2));
                    return;
                }
                return;
            case 3:
                // Ratio rows; any exception while binding is printed and the row is left as it
                // was.
                ItemViewHolder4 ratioHolder = (ItemViewHolder4) holder;
                try {
                    RatioItem ratioItem = (RatioItem) ((ArrayList) this.items).get(position);
                    // A null ratio entry leaves the holder untouched.
                    if (ratioItem == null) {
                        return;
                    }
                    String ratioTitle = ratioItem.title;
                    try {
                        // Only row 1 with the "current ratio" title shows the framed current icon
                        // instead of a plain thumbnail; removeCurrentRatio relies on that same row
                        // and prefix.
                        if (position == 1 && ratioTitle.startsWith(((Activity) this.host).getString(StringResIds.current_ratio))) {
                            ratioHolder.thumbnail.setVisibility(View.GONE);
                            ratioHolder.frameContainer.setVisibility(View.VISIBLE);
                            ImageView ivCurrent = ratioHolder.icon;
                            ivCurrent.setImageResource(DrawableRes2.ob_collage_grid_ic_current);
                            // The deferred action runs later on the view's message queue, after
                            // this bind has returned.
                            ivCurrent.post(new DeferredAction(this, 6, ratioItem, ratioHolder));
                        } else {
                            ratioHolder.frameContainer.setVisibility(View.GONE);
                            ratioHolder.thumbnail.setVisibility(View.VISIBLE);
                            // The border is cleared here and set again below from the selection,
                            // so a recycled holder does not keep an old border.
                            ratioHolder.rootLayout.setBackgroundResource(0);
                            ratioHolder.thumbnail.setImageResource(ratioItem.imageResId);
                        }
                        if (position == 0) {
                            // The badge is hidden on every row, whatever the position.
                            ratioHolder.badgeImage.setVisibility(View.GONE);
                        } else {
                            ratioHolder.badgeImage.setVisibility(View.GONE);
                        }
                        ratioHolder.titleText.setText(ratioTitle);
                        // The selected ratio gets the stroke border; every other row gets no
                        // background.
                        ratioHolder.rootLayout.setBackgroundResource(position == this.selectedPosition ? DrawableRes2.ob_collage_grid_ob_strok_ratio : 0);
                        // Only the thumbnail takes taps; the listener gets the position, holder
                        // and item.
                        ratioHolder.thumbnail.setOnClickListener(new RatioClickListener(this, position, ratioHolder, ratioItem));
                        return;
                    } catch (Throwable e) {
                        e.getMessage();
                        e.printStackTrace();
                        return;
                    }
                } catch (Throwable e) {
                    e.getMessage();
                    e.printStackTrace();
                    return;
                }
            default:
                // Kind 4 sticker colors: swatches as in kinds 0 and 1, with their own click
                // listener.
                if (holder instanceof StickerColorHolder) {
                    StickerColorHolder stickerHolder = (StickerColorHolder) holder;
                    int stickerColor = ((Integer) ((ArrayList) this.items).get(position)).intValue();
                    stickerHolder.colorCard.setCardBackgroundColor(stickerColor);
                    if (this.selectedPosition == position) {
                        stickerHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        stickerHolder.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        stickerHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        stickerHolder.selectedIcon.setVisibility(View.GONE);
                    }
                    stickerHolder.itemView.setOnClickListener(new ClickDispatcher(15, this, stickerHolder));
                    return;
                }
                if (holder instanceof ColorPickerViewHolder3) {
                    ColorPickerViewHolder3 pickerHolder = (ColorPickerViewHolder3) holder;
                    // As in kind 1, only the static row at position 0 shows the canvas and color
                    // cards.
                    if (position == 0) {
                        pickerHolder.canvasColorLayout.setVisibility(View.VISIBLE);
                        pickerHolder.colorCard.setVisibility(View.VISIBLE);
                    } else {
                        pickerHolder.canvasColorLayout.setVisibility(View.GONE);
                        pickerHolder.colorCard.setVisibility(View.GONE);
                    }
                    if (pickerHolder.canvasProLabel != null && pickerHolder.colorProLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            pickerHolder.canvasProLabel.setVisibility(View.GONE);
                            pickerHolder.colorProLabel.setVisibility(View.GONE);
                        } else {
                            pickerHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            pickerHolder.colorProLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // -2 is the transparent selection of the sticker list, its starting value from
                    // the constructor.
                    if (this.selectedPosition == -2) {
                        pickerHolder.transparentBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        pickerHolder.transparentBorderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    // The three controls share one listener class, told apart by the second
                    // argument.
                    pickerHolder.canvasColorLayout.setOnClickListener(new ActionClickListener3(this, 0));
                    pickerHolder.blendNoneButton.setOnClickListener(new ActionClickListener3(this, 1));
                    pickerHolder.colorCard.setOnClickListener(new ActionClickListener3(this, 2));
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a holder for the current kind and the view type from getItemViewType, looking up
        // its child views once so that onBindViewHolder only sets them.
        switch (this.kind) {
            case 0:
                if (viewType == 0) {
                    ColorOptionHolder colorHolder = new ColorOptionHolder(ListUtils.inflate(parent, R.layout.background_bg_color_list, null));
                    colorHolder.colorCard = (CardView) colorHolder.itemView.findViewById(R.id.color_picker_view);
                    colorHolder.colorLayout = (RelativeLayout) colorHolder.itemView.findViewById(R.id.layColor);
                    colorHolder.selectedIcon = (ImageView) colorHolder.itemView.findViewById(R.id.imgSelectRight);
                    return colorHolder;
                }
                // Any view type other than 0 gets the static options row for text colors.
                CardViewHolder5 optionsHolder = new CardViewHolder5(ListUtils.inflate(parent, R.layout.text_static_options, null));
                optionsHolder.cardView = (CardView) optionsHolder.itemView.findViewById(R.id.cardColorPicker);
                RelativeLayout borderLayout = (RelativeLayout) optionsHolder.itemView.findViewById(R.id.borderlayout);
                optionsHolder.relativeLayout = (RelativeLayout) optionsHolder.itemView.findViewById(R.id.cardCanvasColorPicker);
                optionsHolder.imageView = (ImageView) optionsHolder.itemView.findViewById(R.id.proLabelCanvasColorPicker);
                optionsHolder.secondaryImageView = (ImageView) optionsHolder.itemView.findViewById(R.id.proLabelColorPicker);
                return optionsHolder;
            case 1:
                if (viewType == 0) {
                    BackgroundColorHolder backgroundColorHolder = new BackgroundColorHolder(ListUtils.inflate(parent, R.layout.background_bg_color_list, null));
                    backgroundColorHolder.colorCard = (CardView) backgroundColorHolder.itemView.findViewById(R.id.color_picker_view);
                    backgroundColorHolder.colorLayout = (RelativeLayout) backgroundColorHolder.itemView.findViewById(R.id.layColor);
                    backgroundColorHolder.selectedIcon = (ImageView) backgroundColorHolder.itemView.findViewById(R.id.imgSelectRight);
                    return backgroundColorHolder;
                }
                // Kind 1 only knows types 0 and 1; any other type gives null.
                if (viewType != 1) {
                    return null;
                }
                BackgroundStaticHolder staticHolder = new BackgroundStaticHolder(ListUtils.inflate(parent, R.layout.background_bg_static_options, null));
                staticHolder.colorCard = (CardView) staticHolder.itemView.findViewById(R.id.cardColorPicker);
                staticHolder.canvasColorLayout = (RelativeLayout) staticHolder.itemView.findViewById(R.id.cardCanvasColorPicker);
                staticHolder.transparentBorderLayout = (RelativeLayout) staticHolder.itemView.findViewById(R.id.laySelectTransColor);
                staticHolder.transparentCard = (CardView) staticHolder.itemView.findViewById(R.id.cardTrans);
                staticHolder.canvasProLabel = (ImageView) staticHolder.itemView.findViewById(R.id.proLabelCanvasColorPicker);
                staticHolder.colorProLabel = (ImageView) staticHolder.itemView.findViewById(R.id.proLabelColorPicker);
                return staticHolder;
            case 2:
                // Inflated against the parent for its layout params but not attached; RecyclerView
                // adds the view itself.
                View linkView = ListUtils.inflateWithRoot(parent, R.layout.lay_link_option, parent, false);
                LinkOptionHolder linkHolder = new LinkOptionHolder(linkView);
                linkHolder.icon = (ImageView) linkView.findViewById(R.id.imgSocialIcon);
                linkHolder.title = (TextView) linkView.findViewById(R.id.txt_op_most_popular);
                linkHolder.container = (LinearLayout) linkView.findViewById(R.id.layMain);
                return linkHolder;
            case 3:
                // The ratio row is inflated with attachToRoot false, for the same reason.
                View ratioView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes4.ob_collage_grid_rv_ratio, parent, false);
                ItemViewHolder4 ratioHolder = new ItemViewHolder4(ratioView);
                ratioHolder.thumbnail = (ImageView) ratioView.findViewById(ViewIds3.ivRatio);
                ratioHolder.icon = (ImageView) ratioView.findViewById(ViewIds3.ivCurrent);
                ratioHolder.badgeImage = (ImageView) ratioView.findViewById(ViewIds3.ivPro);
                ratioHolder.titleText = (TextView) ratioView.findViewById(ViewIds3.tvRatio);
                ratioHolder.frameContainer = (FrameLayout) ratioView.findViewById(ViewIds3.ivMycardView);
                ratioHolder.secondFrame = (FrameLayout) ratioView.findViewById(ViewIds3.layRatioImg);
                ratioHolder.rootLayout = (RelativeLayout) ratioView.findViewById(ViewIds3.rvBorder);
                return ratioHolder;
            default:
                // The sticker holders look up their own child views.
                if (viewType == 0) {
                    return new StickerColorHolder(ListUtils.inflate(parent, R.layout.background_bg_color_list, null));
                }
                return new ColorPickerViewHolder3(ListUtils.inflate(parent, R.layout.sticker_color_static_options, null));
        }
    }
}
