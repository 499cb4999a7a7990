/*
 * Adapts one RecyclerView list to one of several display modes, fixed by the viewType value each
 * constructor sets. In every mode a null entry in items becomes a view-type-1 options card and any
 * other entry a view-type-0 row (mode 4 adds an exception). In most modes the entries are Integer
 * colours shown as swatches, and selectedPosition marks the highlighted one. In mode 2 the entries
 * are MultiPageJsonList designs whose thumbnails go through the image loader kept in listener and
 * are cleared again on recycle. The select methods and the listeners built during binding all
 * write the shared selectedPosition and selectionState fields; onAttachedToRecyclerView stores the
 * list so updateSelectionBackground can repaint a holder on screen directly.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Raw-typed adapter: items holds plain Objects that each mode casts itself. Every callback below
 * switches on viewType, so one instance keeps a single mode for its whole life.
 */
public final class DesignItemAdapter extends RecyclerView.Adapter {
    /**
     * Mode number, final once a constructor sets it. The four typed constructors pick 6, 2, 4 and
     * 3; the int constructor accepts any value, and values with no case of their own take the
     * default branches.
     */
    public final int viewType;
    /**
     * List entries: Integer colour values in the swatch modes, MultiPageJsonList designs in mode
     * 2, and null for each options-card slot. The int constructor leaves this null, so it has to
     * be assigned before getItemCount or binding runs.
     */
    public ArrayList items;
    /**
     * Mode-dependent collaborator: the image loader in mode 2 (cast to ImageLoader and then
     * ImageLoader2 wherever it is used), the ViewActionListener in mode 4 and the Activity in mode
     * 3.
     */
    public Object listener;
    /**
     * Index of the highlighted swatch, compared with the bound position. -1 means nothing is
     * chosen, and in modes 6 and 8 it highlights the options card; -2 highlights the options card
     * in mode 1. In mode 2 it holds the screen-width value set by the constructor.
     */
    public int selectedPosition;
    /**
     * Mode-dependent context: the DelegatingCallback in mode 6, the Activity in modes 2 and 4
     * (mode 2 binding casts it to Activity) and the ShapeActivityRef in mode 3.
     */
    public Object context;
    /**
     * RecyclerView captured when the adapter is attached in the modes listed in
     * onAttachedToRecyclerView. It is read only by updateSelectionBackground and is never cleared
     * in this class.
     */
    public Object recyclerView;
    /**
     * Mode-dependent flag: in mode 2 it holds the Boolean preview-availability result of the row
     * most recently bound; in mode 3 it starts as the shapeSource snapshot. selectItem resets it
     * to null in every mode except 0, 6 and 8.
     */
    public Object selectionState;

    public static final int TYPE_A = 0;
    public static final int TYPE_R = 0;
    public static final int TYPE_J = 0;
    public static final int TYPE_P = 0;
    public static final int TYPE_I = 0;
    public static final int TYPE_Y = 0;
    public static final int TYPE_O = 0;
    public static final int TYPE_X = 0;

    /**
     * Mode 6 colour-swatch constructor. It stores the callback as context and the caller's list
     * itself, so later changes to that list show up here after a notify.
     */
    public DesignItemAdapter(ArrayList arrayList, DelegatingCallback delegatingCallback) {
        this.viewType = 6;
        new ArrayList();
        // Starting at -1 means no swatch matches any position, so the mode 6 options card binds
        // highlighted until a colour is picked.
        this.selectedPosition = -1;
        this.context = delegatingCallback;
        this.items = arrayList;
    }

    /**
     * Mode 2 constructor for the saved-design grid, with the image loader kept in listener for
     * loading and clearing thumbnails.
     */
    public DesignItemAdapter(ImageLoader2 imageLoader, Activity activity, ArrayList arrayList) {
        this.viewType = 2;
        new ArrayList();
        // Starting value for the preview flag. Binding a non-empty design always overwrites it
        // before reading it.
        this.selectionState = Boolean.FALSE;
        this.context = activity;
        this.listener = imageLoader;
        this.items = arrayList;
        arrayList.size();
        // Holds the ScreenUtils width value here; binding passes it unchanged as the second
        // argument of sizeBinder.setActivityAndHeight for every design row.
        this.selectedPosition = ScreenUtils.getScreenWidth(activity);
    }

    /**
     * Mode 4 constructor. selectedPosition starts at -1, so no swatch shows the selected border
     * until one is chosen.
     */
    public DesignItemAdapter(Activity activity, ArrayList arrayList, ViewActionListener viewActionListener) {
        this.viewType = 4;
        this.selectedPosition = -1;
        this.listener = viewActionListener;
        this.items = arrayList;
        this.context = activity;
    }

    /**
     * Mode 3 constructor. The activity goes into listener and the ShapeActivityRef into context,
     * which reverses the roles the other constructors give these two fields.
     */
    public DesignItemAdapter(Activity activity, ArrayList arrayList, ShapeActivityRef shapeActivityRef) {
        this.viewType = 3;
        // Position 0 starts selected, so the first row binds highlighted, whether it is a swatch
        // or the options card.
        this.selectedPosition = 0;
        this.listener = activity;
        this.items = arrayList;
        this.context = shapeActivityRef;
        // Copies shapeSource from the ShapeCropConfig singleton once, at construction; later
        // changes to the singleton do not reach this field.
        this.selectionState = ShapeCropConfig.getInstance().shapeSource;
    }

    /**
     * Bare constructor that sets only the mode. Every other field keeps its Java default, so
     * selectedPosition is 0 and items, listener and context are null until assigned.
     */
    public DesignItemAdapter(int i) {
        this.viewType = i;
    }

    /**
     * Repaints the currently selected row of an attached list as unselected, without a rebind.
     * Only mode 3's two holder classes are handled; any other holder is left untouched.
     */
    public static void updateSelectionBackground(DesignItemAdapter designItemAdapter) {
        RecyclerView recyclerView = (RecyclerView) designItemAdapter.recyclerView;
        int i = designItemAdapter.selectedPosition;
        // Nothing to repaint when no row is selected (negative index) or the adapter was never
        // attached in a mode that stores the list.
        if (i < 0 || recyclerView == null) {
            return;
        }
        // Gives null when that position has no laid-out holder; both instanceof tests then fail,
        // and the row takes its look from the next bind instead.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i);
        // Options card: its selection layout gets the white two-radius border and its border
        // layout the disselected drawable.
        if (findViewHolderForAdapterPosition instanceof ColorPickerViewHolder) {
            ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) findViewHolderForAdapterPosition;
            colorPickerViewHolder.selectTransColorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
            colorPickerViewHolder.transBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
        } else if (findViewHolderForAdapterPosition instanceof ShapeViewHolder) {
            ShapeViewHolder shapeViewHolder = (ShapeViewHolder) findViewHolderForAdapterPosition;
            shapeViewHolder.bottomLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
            shapeViewHolder.topLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
            shapeViewHolder.image.setVisibility(View.GONE);
        }
    }

    /**
     * Sets and returns the selection for a colour value. indexOf boxes i to an Integer and
     * compares with equals, so it looks up the value, not a position. With items [null,
     * 0xFF000000, 0xFFFF0000], selectIndexOf(0xFFFF0000) gives 2. A colour that is absent gives
     * -1, and a duplicate colour gives its first index.
     */
    public int selectIndexOf(int i) {
        int indexOf;
        // 9999 is taken as a fixed input meaning no selection, and is never looked up in the list.
        if (i == 9999) {
            indexOf = -1;
        } else {
            // No notify is issued here; the caller has to rebind the affected rows for the
            // highlight to move.
            indexOf = this.items.indexOf(i);
        }
        this.selectedPosition = indexOf;

        return indexOf;
    }

    /**
     * Mode-aware version of selectIndexOf. Each mode has its own sentinel that skips the lookup,
     * and all modes except 0, 6 and 8 also reset selectionState to null. The new index is stored
     * and returned; no rows are refreshed.
     */
    public int selectItem(int i) {
        int indexOf;
        // The sentinel is checked before the lookup. Opaque white, 0xFFFFFFFF, is -1 as an int, so
        // in modes 0, 6 and 8 passing white gives -1 rather than white's index.
        switch (this.viewType) {
            // Mode 0: -1 clears the selection and any other value is looked up as a colour.
            case 0:
                if (i == -1) {
                    indexOf = -1;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Mode 1: -2 is kept as is, and binding then highlights the options card's back
            // layout.
            case 1:
                this.selectionState = null;
                if (i == -2) {
                    indexOf = -2;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Mode 6: -1 leaves no swatch highlighted and highlights the blend options card
            // instead.
            case 6:
                if (i == -1) {
                    indexOf = -1;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Mode 8: -1 clears the swatch highlight and highlights the options card's badge
            // layout.
            case 8:
                if (i == -1) {
                    indexOf = -1;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Mode 9 keeps -2 like mode 1. No mode 9 binding branch compares against -2, so the
            // value only removes the swatch highlight.
            case 9:
                this.selectionState = null;
                if (i == -2) {
                    indexOf = -2;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Mode 10 handles the -2 sentinel and selectionState exactly as mode 9 does.
            case 10:
                this.selectionState = null;
                if (i == -2) {
                    indexOf = -2;
                } else {
                    indexOf = this.items.indexOf(i);
                }
                this.selectedPosition = indexOf;
                return indexOf;
            // Every other mode, including 2, 3, 4, 5, 7 and 11, has no sentinel: the value is
            // always looked up, so -1 finds a white swatch if there is one.
            default:
                this.selectionState = null;
                indexOf = this.items.indexOf(i);
                this.selectedPosition = indexOf;
                return indexOf;

        }

    }

    /**
     * Selection by boxed colour, accepting null. Null clears the selection to -1; 9999 selects
     * index 0; other values are looked up by equals, and -1 results when the colour is absent.
     */
    public void selectByValue(Integer value) {
        // Checked first so the comparison with 9999 never unboxes a null.
        if (value == null) {
            this.selectedPosition = -1;
        } else {
            int indexOf;
            // Unlike selectIndexOf, 9999 maps to the first position here and not to -1.
            if (value == 9999) {
                indexOf = 0;
            } else {
                // Searches with the Integer as given, so equal colour values match even when they
                // are different objects.
                indexOf = this.items.indexOf(value);
            }
            this.selectedPosition = indexOf;
        }
    }

    /**
     * Count of all entries, options-card nulls included. It dereferences items directly.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps each entry to one of the two layouts built by onCreateViewHolder: 1 for a null entry, 0
     * for anything else. Every mode except 4 uses that one rule.
     */
    @Override
    public final int getItemViewType(int i) {
        // Cases 0 to 3 and the default give the same result; only mode 4 also depends on the
        // ShapeSettings singleton.
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                // items.get throws IndexOutOfBoundsException for a position outside the list, so
                // this depends on RecyclerView only asking for positions below getItemCount.
                return this.items.get(i) == null ? 1 : 0;
            case 4:
                // Mode 4 gives type 1 only while enabled is off. With enabled on, a null entry
                // is typed 0 and is bound as a colour swatch.
                return !ShapeSettings.getInstance().enabled && this.items.get(i) == null ? 1 : 0;
            default:
                return this.items.get(i) == null ? 1 : 0;
        }
    }

    /**
     * Keeps the attached list for updateSelectionBackground. Modes 0, 1 and 3 through 12 each
     * store it; mode 2 and any other value fall through to the base implementation and leave
     * recyclerView null.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each listed case stores the same reference. If the adapter is attached to a second list,
        // that list replaces the first.
        switch (this.viewType) {
            case 6:
                this.recyclerView = recyclerView;
                break;
            case 8:
                this.recyclerView = recyclerView;
                break;
            case 4:
                this.recyclerView = recyclerView;
                break;
            case 3:
                this.recyclerView = recyclerView;
                break;
            case 5:
                this.recyclerView = recyclerView;
                break;
            case 9:
                this.recyclerView = recyclerView;
                break;
            case 11:
                this.recyclerView = recyclerView;
                break;
            case 7:
                this.recyclerView = recyclerView;
                break;
            case 10:
                this.recyclerView = recyclerView;
                break;
            case 1:
                this.recyclerView = recyclerView;
                break;
            case 0:
                this.recyclerView = recyclerView;
                break;
            case 12:
                this.recyclerView = recyclerView;
                break;
            // Mode 2, and any value with no case, gets only the base behaviour, so
            // updateSelectionBackground returns at once in those modes.
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    /**
     * Builds a holder for the mode and view type. Type 0 gets the swatch or design-row layout, any
     * other type the options card. The child views looked up here are stored in holder fields that
     * onBindViewHolder reads without a null check in most modes, so dropping a lookup turns into a
     * NullPointerException at bind time.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object colorStaticHolder;
        Object colorOptionsHolder;
        View inflate;
        View inflate2;
        Object catalogViewHolder2;

        // Mode 0: tint-colour swatches and the text static options card, which carries the
        // colour-picker cards and their pro labels.
        if (this.viewType == 0) {
            // getItemViewType yields only 0 or 1, so in every mode the else branch here handles
            // view type 1.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.tools_adjust_tint_color_list, null);

                colorStaticHolder = new ColorSwatchHolder(inflate);
            } else {

                // Each pro label lookup may come back null if the layout lacks that id; the mode 0
                // bind checks both labels before changing their visibility.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.text_static_options, null);
                colorOptionsHolder = new ColorOptionsHolder(inflate2);
                colorStaticHolder = colorOptionsHolder;
                ((ColorOptionsHolder) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((ColorOptionsHolder) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((ColorOptionsHolder) colorStaticHolder).proLabelCanvas = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((ColorOptionsHolder) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
            }
        } else if (this.viewType == 1) {
            // Mode 1: blend-colour swatches whose check image comes from the opacityBar id, and a
            // blend options card with front and back cards.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_blend_color_list, null);
                colorStaticHolder = new ItemViewHolder7(inflate);
                ((ItemViewHolder7) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((ItemViewHolder7) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);

                ((ItemViewHolder7) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.opacityBar);

            } else {
                // Back layout and back card come from the transparent-border and none ids. The
                // mode 1 bind highlights layoutBack when selectedPosition is -2.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.background_blend_static_options, null);
                colorOptionsHolder = new GridItemViewHolder(inflate2);
                colorStaticHolder = colorOptionsHolder;
                ((GridItemViewHolder) colorStaticHolder).cardFront = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((GridItemViewHolder) colorStaticHolder).layoutBack = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((GridItemViewHolder) colorStaticHolder).layoutFront = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((GridItemViewHolder) colorStaticHolder).cardBack = (CardView) inflate2.findViewById(R.id.cardNone);
                ((GridItemViewHolder) colorStaticHolder).imageFront = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((GridItemViewHolder) colorStaticHolder).imageBack = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
            }
        } else if (this.viewType == 2) {
            // Mode 2: design row inflated against the parent; the holder also receives this
            // adapter, which the bind later reads from it.
            if (i == 0) {
                inflate = ListUtils.inflateAttached(viewGroup, R.layout.card_mydesign_img, viewGroup, false);
                // ItemRowViewHolder sets up its own thumbnail, badges, overlay and binder fields,
                // since none are assigned here.
                colorStaticHolder = new ItemRowViewHolder(this, inflate);
            } else {

                // Category card shown for a null entry. Only categoryName is stored on the holder;
                // the other two lookups stay in locals.
                inflate2 = ListUtils.inflateAttached(viewGroup, R.layout.card_category_mydesign, viewGroup, false);
                colorOptionsHolder = new CategoryViewHolder(inflate2);
                colorStaticHolder = colorOptionsHolder;
                ((CategoryViewHolder) colorStaticHolder).categoryName = (TextView) inflate2.findViewById(R.id.categoryName);
                RelativeLayout layCategory = (RelativeLayout) inflate2.findViewById(R.id.layCategory);
                ImageView icon = (ImageView) inflate2.findViewById(com.karumi.dexter.R.id.icon);
            }

        } else if (this.viewType == 3) {
            RecyclerView.ViewHolder localViewHolder;
            if (i == 0) {
                // Mode 3: the shape swatch and options card come from ShapeLayoutIds, with the
                // child lookups done inside each holder's constructor.
                localViewHolder = new ShapeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ShapeLayoutIds.ob_cs_bg_color_list, null));
            } else {
                ShapeCropConfig.getInstance().getClass();
                // The singleton call before the options holder is built has no effect on the
                // holder itself.
                localViewHolder = new ColorPickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ShapeLayoutIds.ob_cs_bg_static_options, null));
            }
            colorStaticHolder = localViewHolder;
        } else if (this.viewType == 4) {
            RecyclerView.ViewHolder localViewHolder;
            if (i == 0) {
                // Mode 4: swatch children are stored here from ViewIds4; the bind checks three of
                // them for null before touching them.
                localViewHolder = new CardItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(BrushLayoutIds.ob_drawing_background_bg_color_list, null));
                ((CardItemViewHolder) localViewHolder).cardView = (CardView) localViewHolder.itemView.findViewById(ViewIds4.color_picker_view);
                ((CardItemViewHolder) localViewHolder).topLayout = (RelativeLayout) localViewHolder.itemView.findViewById(ViewIds4.layColor);
                ((CardItemViewHolder) localViewHolder).image = (ImageView) localViewHolder.itemView.findViewById(ViewIds4.imgSelectRight);
                ((CardItemViewHolder) localViewHolder).bottomLayout = (RelativeLayout) localViewHolder.itemView.findViewById(ViewIds4.layDefaultBorder);
            } else {
                // ColorPickerViewHolder2 finds its own picker cards and pro labels; the bind sets
                // listeners before the label null checks.
                localViewHolder = new ColorPickerViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(BrushLayoutIds.ob_drawing_background_bg_static_options, null));
            }
            colorStaticHolder = localViewHolder;
        } else if (this.viewType == 5) {
            if (i == 0) {
                // Mode 5: background swatch with a right-hand check image shown on the selected
                // row.
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new ItemViewHolder(inflate);
                ((ItemViewHolder) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((ItemViewHolder) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((ItemViewHolder) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                // The transparent-border layout is hidden as soon as it is found; the bind
                // attaches a listener to it but never changes its visibility.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                catalogViewHolder2 = new ColorStaticHolder(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((ColorStaticHolder) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((ColorStaticHolder) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((ColorStaticHolder) colorStaticHolder).transBorderLayout = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((ColorStaticHolder) colorStaticHolder).transBorderLayout.setVisibility(View.GONE);
                ((ColorStaticHolder) colorStaticHolder).canvasProLabel = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((ColorStaticHolder) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
            }
        } else if (this.viewType == 6) {
            // Mode 6 uses the same two layouts as mode 5 but different holder classes.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);
                // Mode 6 holders look up their own cardView, container and imageView.
                colorStaticHolder = new ItemHolder(inflate);
            } else {

                // Nothing is assigned here, so BlendStaticHolder itself must supply container,
                // noneOption, fillOption, patternOption and the label views the mode 6 bind reads.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                catalogViewHolder2 = new BlendStaticHolder(inflate2);
                colorStaticHolder = catalogViewHolder2;
            }
        } else if (this.viewType == 7) {
            // Mode 7 matches mode 5's layouts and lookups, with the transparent-border layout
            // hidden at creation.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new ViewHolderItem(inflate);
                ((ViewHolderItem) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((ViewHolderItem) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((ViewHolderItem) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                // Sticker options card; the mode 7 bind attaches DesignOptionClickListener
                // instances to the three cards stored here.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                catalogViewHolder2 = new StickerColorHolder(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((StickerColorHolder) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((StickerColorHolder) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);

                ((StickerColorHolder) colorStaticHolder).transBorderLayout = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((StickerColorHolder) colorStaticHolder).canvasProLabel = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((StickerColorHolder) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
                ((StickerColorHolder) colorStaticHolder).transBorderLayout.setVisibility(View.GONE);
            }
        } else if (this.viewType == 8) {
            // Mode 8: same swatch layout; the options card's badge layout comes from the
            // transparent-border id and its thumbnail from the blend-none id.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new BgColorHolder(inflate);
                ((BgColorHolder) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((BgColorHolder) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((BgColorHolder) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                // The borderlayout lookup stays in a local; only cardView, badgeLayout,
                // rootLayout, thumbnail, icon and overlay are stored.
                catalogViewHolder2 = new CatalogViewHolder2(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((CatalogViewHolder2) colorStaticHolder).cardView = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                RelativeLayout borderLayout = (RelativeLayout) inflate2.findViewById(R.id.borderlayout);
                ((CatalogViewHolder2) colorStaticHolder).badgeLayout = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((CatalogViewHolder2) colorStaticHolder).rootLayout = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((CatalogViewHolder2) colorStaticHolder).thumbnail = (ImageView) inflate2.findViewById(R.id.btnBlendNone);
                ((CatalogViewHolder2) colorStaticHolder).icon = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((CatalogViewHolder2) colorStaticHolder).overlay = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
            }
        } else if (this.viewType == 9) {
            // Mode 9 tests both view types explicitly, with a third branch for any other value.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new BgColorHolder3(inflate);
                ((BgColorHolder3) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((BgColorHolder3) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((BgColorHolder3) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else if (i == 1) {
                // Text options card whose picker cards the bind shows only when this row is at
                // position 0.
                inflate = ListUtils.inflate(viewGroup, R.layout.text_static_options, null);

                colorStaticHolder = new TextOptionsHolder(inflate);
                ((TextOptionsHolder) colorStaticHolder).colorPickerCard = (CardView) inflate.findViewById(R.id.cardColorPicker);
                RelativeLayout borderLayout = (RelativeLayout) inflate.findViewById(R.id.borderlayout);
                ((TextOptionsHolder) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate.findViewById(R.id.cardCanvasColorPicker);
                ((TextOptionsHolder) colorStaticHolder).proLabelCanvas = (ImageView) inflate.findViewById(R.id.proLabelCanvasColorPicker);
                ((TextOptionsHolder) colorStaticHolder).proLabel = (ImageView) inflate.findViewById(R.id.proLabelColorPicker);
            } else {
                // getItemViewType returns only 0 or 1, so RecyclerView's normal calls never reach
                // this branch.
                colorStaticHolder = null;
            }
        } else if (this.viewType == 10) {
            // Mode 10: same swatch layout, plus a text options card with two picker cards.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new BgColorHolder2(inflate);
                ((BgColorHolder2) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((BgColorHolder2) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((BgColorHolder2) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                // The bind gives the two picker cards ModeClickListener instances with codes 0 and
                // 1.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.text_static_options, null);
                catalogViewHolder2 = new TextOptionsHolder2(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((TextOptionsHolder2) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                RelativeLayout borderLayout = (RelativeLayout) inflate2.findViewById(R.id.borderlayout);
                ((TextOptionsHolder2) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((TextOptionsHolder2) colorStaticHolder).proLabelCanvas = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((TextOptionsHolder2) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
            }
        } else if (this.viewType == 11) {
            // Mode 11 has the same lookups as mode 7, in a different order, with the
            // transparent-border layout hidden.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new BgColorHolder4(inflate);
                ((BgColorHolder4) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((BgColorHolder4) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((BgColorHolder4) colorStaticHolder).imageView = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                // Options card whose three cards the mode 11 bind wires to ModeClickListener3, the
                // same class and codes mode 5 uses.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                catalogViewHolder2 = new StickerOptionsHolder(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((StickerOptionsHolder) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((StickerOptionsHolder) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);

                ((StickerOptionsHolder) colorStaticHolder).canvasProLabel = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((StickerOptionsHolder) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
                ((StickerOptionsHolder) colorStaticHolder).transBorderLayout = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((StickerOptionsHolder) colorStaticHolder).transBorderLayout.setVisibility(View.GONE);
            }
        } else {
            // Mode 12 and any other value. The check image is stored in a field named thumbnail,
            // which the default bind shows or hides.
            if (i == 0) {
                inflate = ListUtils.inflate(viewGroup, R.layout.background_bg_color_list, null);

                colorStaticHolder = new CardItemHolder(inflate);
                ((CardItemHolder) colorStaticHolder).cardView = (CardView) inflate.findViewById(R.id.color_picker_view);
                ((CardItemHolder) colorStaticHolder).container = (RelativeLayout) inflate.findViewById(R.id.layColor);
                ((CardItemHolder) colorStaticHolder).thumbnail = (ImageView) inflate.findViewById(R.id.imgSelectRight);
            } else {

                // Sticker options card for the default mode; the bind wires its three targets to
                // ClickListener3.
                inflate2 = ListUtils.inflate(viewGroup, R.layout.sticker_color_static_options, null);
                catalogViewHolder2 = new StickerOptionsHolder2(inflate2);
                colorStaticHolder = catalogViewHolder2;
                ((StickerOptionsHolder2) colorStaticHolder).colorPickerCard = (CardView) inflate2.findViewById(R.id.cardColorPicker);
                ((StickerOptionsHolder2) colorStaticHolder).canvasColorPickerCard = (RelativeLayout) inflate2.findViewById(R.id.cardCanvasColorPicker);
                ((StickerOptionsHolder2) colorStaticHolder).transBorderLayout = (RelativeLayout) inflate2.findViewById(R.id.transBorderlayout);
                ((StickerOptionsHolder2) colorStaticHolder).canvasProLabel = (ImageView) inflate2.findViewById(R.id.proLabelCanvasColorPicker);
                ((StickerOptionsHolder2) colorStaticHolder).proLabel = (ImageView) inflate2.findViewById(R.id.proLabelColorPicker);
                ((StickerOptionsHolder2) colorStaticHolder).transBorderLayout.setVisibility(View.GONE);
            }
        }
        // One cast covers every branch, because each holder above was built as a
        // RecyclerView.ViewHolder subclass.
        return (RecyclerView.ViewHolder) colorStaticHolder;
    }

    /**
     * In mode 2 the recycled row's thumbnail is also handed back to the image loader, so the next
     * design bound into this holder does not first show the old image.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 2:
                super.onViewRecycled(viewHolder);
                // Category holders have no thumbnail, so only design rows are cleared.
                if (viewHolder instanceof ItemRowViewHolder) {
                    ImageView imageView = ((ItemRowViewHolder) viewHolder).thumbnail;
                    ((ImageLoader2) ((ImageLoader) this.listener)).clearImage(imageView);
                }
                return;
            default:
                super.onViewRecycled(viewHolder);
                return;
        }
    }

    /**
     * Binds a row by mode and then by holder class. In the swatch modes an entry is unboxed to an
     * ARGB int for the card colour, and its position is compared with selectedPosition to pick the
     * border drawable and check-image visibility. Click listeners are created on every bind and
     * capture this adapter plus a constant; a few also capture the holder or the position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (this.viewType) {

            case 0:
                if (holder instanceof ColorSwatchHolder) {
                    ColorSwatchHolder swatchHolder = (ColorSwatchHolder) holder;
                    // Casting an Object to int unboxes an Integer, so type-0 entries have to be
                    // Integer colours; any other class throws ClassCastException.
                    int backgroundColor = (int) items.get(position);
                    swatchHolder.cardView.setCardBackgroundColor(backgroundColor);
                    // Exactly one position matches selectedPosition; a negative selection leaves
                    // every swatch on the white border.
                    if (selectedPosition == position) {
                        swatchHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        swatchHolder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        swatchHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        swatchHolder.imageView.setVisibility(View.GONE);
                    }

                    // The check image and the whole row get different listeners, so a tap on the
                    // image is not handled by the row listener.
                    swatchHolder.imageView.setOnClickListener(new ClickDispatcher4(this, 0));
                    swatchHolder.itemView.setOnClickListener(new ClickHandler2(0, this, swatchHolder));
                } else {
                    // In mode 0 the only holder besides a swatch is this options card, so the cast
                    // matches what onCreateViewHolder built.
                    ColorOptionsHolder optionsHolder = (ColorOptionsHolder) holder;

                    // Pro labels change only when both views exist; otherwise they keep the
                    // visibility from their layout.
                    if (optionsHolder.proLabelCanvas != null && optionsHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            optionsHolder.proLabelCanvas.setVisibility(View.GONE);
                            optionsHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            optionsHolder.proLabelCanvas.setVisibility(View.VISIBLE);
                            optionsHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // The two picker cards get the same listener class with different constants (1
                    // and 2); constant 0 is the swatch check image.
                    optionsHolder.canvasColorPickerCard.setOnClickListener(new ClickDispatcher4(this, 1));
                    optionsHolder.colorPickerCard.setOnClickListener(new ClickDispatcher4(this, 2));
                }
                return;
            // Mode 1 swatches follow the mode 0 pattern, using the blend holder.
            case 1:
                if (holder instanceof ItemViewHolder7) {
                    ItemViewHolder7 itemViewHolder7 = (ItemViewHolder7) holder;
                    int backgroundColor = (int) items.get(position);
                    itemViewHolder7.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        itemViewHolder7.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        itemViewHolder7.imageView.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder7.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        itemViewHolder7.imageView.setVisibility(View.GONE);
                    }

                    // This listener keeps the position from bind time, so rows that move need a
                    // rebind for it to report the new index.
                    itemViewHolder7.imageView.setOnClickListener(new ItemClickListener4(position, 0, this));
                    itemViewHolder7.itemView.setOnClickListener(new ClickHandler2(6, this, itemViewHolder7));
                } else {
                    // Pro labels follow the ad-free purchase, as in mode 0.
                    GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
                    if (gridItemViewHolder.imageFront != null && gridItemViewHolder.imageBack != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            gridItemViewHolder.imageFront.setVisibility(View.GONE);
                            gridItemViewHolder.imageBack.setVisibility(View.GONE);
                        } else {
                            gridItemViewHolder.imageFront.setVisibility(View.VISIBLE);
                            gridItemViewHolder.imageBack.setVisibility(View.VISIBLE);
                        }
                    }
                    // -2 is the value selectItem stores in mode 1, so the options card and the
                    // swatches are never highlighted together.
                    if (this.selectedPosition == -2) {
                        gridItemViewHolder.layoutBack.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        gridItemViewHolder.layoutBack.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    // Three targets on the options card each get ClickActionListener2 with a
                    // different constant.
                    gridItemViewHolder.layoutFront.setOnClickListener(new ClickActionListener2(this, 0));
                    gridItemViewHolder.cardBack.setOnClickListener(new ClickActionListener2(this, 1));
                    gridItemViewHolder.cardFront.setOnClickListener(new ClickActionListener2(this, 2));
                }
                return;
            // Mode 2: each non-null entry is one saved multi-page design. Its first page sets the
            // aspect ratio, sample image and free badge; the page count sets the title; every page
            // is checked for preview availability.
            case 2:
                if (holder instanceof ItemRowViewHolder) {
                    ItemRowViewHolder rowHolder = (ItemRowViewHolder) holder;
                    // Raw cast; in mode 2 a non-null entry has to be a MultiPageJsonList.
                    MultiPageJsonList multiPageJsonList = (MultiPageJsonList) this.items.get(position);
                    // Skips a design with no pages, after clearing what the holder showed for
                    // its previous row.
                    if (multiPageJsonList == null || multiPageJsonList.getJsonListObjArrayList() == null || multiPageJsonList.getJsonListObjArrayList().size() <= 0) {
                        ((ImageLoader2) ((ImageLoader) this.listener)).clearImage(rowHolder.thumbnail);
                        rowHolder.title.setVisibility(View.GONE);
                        rowHolder.exportBadge.setVisibility(View.GONE);
                        rowHolder.freeBadge.setVisibility(View.GONE);
                        rowHolder.itemView.setOnClickListener(null);
                        rowHolder.selectButton.setOnClickListener(null);
                        rowHolder.itemView.setOnLongClickListener(null);
                        return;
                    }
                    // Safe to index, since the check above returned early for null or empty page
                    // lists.
                    JsonListObj jsonListObj = multiPageJsonList.getJsonListObjArrayList().get(0);

                    // Ratio of the first page, e.g. 1080 wide by 1920 high gives 0.5625. This is
                    // float division, so a height of 0 gives Infinity or NaN rather than an
                    // exception.
                    float width = jsonListObj.getWidth();
                    float height = jsonListObj.getHeight();
                    float ratio = width / height;

                    // The holder's own adapter reference, taken at creation in onCreateViewHolder.
                    DesignItemAdapter adapter = rowHolder.adapter;
                    // Sends the activity and the screen-width value held in selectedPosition, the
                    // same for every row.
                    rowHolder.sizeBinder.setActivityAndHeight((Activity) adapter.context, adapter.selectedPosition);

                    rowHolder.ratioBinder.setAspectRatio(ratio, width, height);
                    // Multi-page designs get a title built as " 1 ", the one_of_two string, then
                    // the page count, e.g. " 1 <text> 3 " for three pages. Single-page designs
                    // hide it.
                    int size = multiPageJsonList.getJsonListObjArrayList().size();
                    if (size > 1) {
                        rowHolder.title.setText(" 1 " + ((Activity) this.context).getString(R.string.one_of_two) + " " + size + " ");
                        rowHolder.title.setVisibility(View.VISIBLE);
                    } else {
                        rowHolder.title.setVisibility(View.GONE);
                    }
                    // Export type 0 hides the badge; any other value shows it.
                    if (multiPageJsonList.getExportType() == 0) {
                        rowHolder.exportBadge.setVisibility(View.GONE);
                    } else {
                        rowHolder.exportBadge.setVisibility(View.VISIBLE);
                    }
                    // Sets selectionState to true while each page's previewOriginal is null or
                    // true, and to false at the first page whose flag is false, stopping there.
                    // Pages [true, null, false] give false and [null, true] give true.
                    Iterator<JsonListObj> iterator = multiPageJsonList.getJsonListObjArrayList().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        JsonListObj jsonobj = iterator.next();
                        // A null flag counts as available.
                        if (jsonobj.getPreviewOriginal() == null || jsonobj.getPreviewOriginal()) {
                            this.selectionState = true;
                        } else {
                            this.selectionState = false;
                            break;
                        }
                    }
                    // Logs the flag just computed for this row; selectionState is shared, so it
                    // only describes the row being bound.
                    Log.i("MyDesignImageAdapter", "onBindViewHolder: isPreviewAvailable : " + ((Boolean) this.selectionState));
                    Boolean isPreviewAvailable = (Boolean) this.selectionState;
                    // Available designs get a flat transparent card; unavailable ones get the
                    // overlay plus a raised white card.
                    if (isPreviewAvailable == null || isPreviewAvailable.booleanValue()) {
                        rowHolder.unavailableOverlay.setVisibility(View.GONE);
                        rowHolder.card.setCardElevation(0.0f);
                        rowHolder.card.setRadius(6.0f);
                        rowHolder.card.setCardBackgroundColor(Color.TRANSPARENT);
                        rowHolder.card.setUseCompatPadding(false);
                    } else {
                        // Compat padding is on only in the raised case, making room for the
                        // elevation shadow.
                        rowHolder.unavailableOverlay.setVisibility(View.VISIBLE);
                        rowHolder.card.setCardElevation(6.0f);
                        rowHolder.card.setRadius(6.0f);
                        rowHolder.card.setCardBackgroundColor(Color.WHITE);
                        rowHolder.card.setUseCompatPadding(true);
                    }
                    // An empty sample path counts as missing and falls through to the placeholder
                    // views.
                    String sampleImg = null;
                    if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                        sampleImg = jsonListObj.getSampleImg();
                    }
                    // With a sample image the placeholder views are hidden and the thumbnail is
                    // requested at IMMEDIATE priority, with an ImageLoadCallback3 that holds the
                    // row holder.
                    if (sampleImg != null) {
                        rowHolder.imageLayout.setVisibility(View.GONE);
                        rowHolder.imageView.setVisibility(View.GONE);
                        rowHolder.placeholder.setVisibility(View.GONE);
                        try {
                            ((ImageLoader2) ((ImageLoader) this.listener)).loadImage(rowHolder.thumbnail, sampleImg, new ImageLoadCallback3(rowHolder, 11), LoadPriority.IMMEDIATE);
                        } catch (Throwable th) {
                            // Any Throwable from the load call is caught and hides the loading
                            // view, so the row does not show a spinner that never stops.
                            rowHolder.loadingView.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a sample image the loading view is hidden and the placeholder
                        // layout, image and placeholder are shown.
                        rowHolder.loadingView.setVisibility(View.GONE);
                        rowHolder.imageLayout.setVisibility(View.VISIBLE);
                        rowHolder.imageView.setVisibility(View.VISIBLE);
                        rowHolder.placeholder.setVisibility(View.VISIBLE);
                    }

                    // The free badge shows only when isFree is non-null, equals 0 and the ad-free
                    // purchase is absent. isFree 0 on an unpurchased install shows it; isFree 1,
                    // null, or a purchase hides it.
                    if (jsonListObj.getIsFree() == null || jsonListObj.getIsFree().intValue() != 0 || SessionManager.getInstance().isPurchasedAdFree()) {
                        rowHolder.freeBadge.setVisibility(View.GONE);
                    } else {
                        rowHolder.freeBadge.setVisibility(View.VISIBLE);
                    }
                    // Tap, select-button and long-press listeners are set only on this path; the
                    // empty-design path above removes all three.
                    rowHolder.itemView.setOnClickListener(new DispatchingClickListener(this, 5, rowHolder, multiPageJsonList));
                    rowHolder.selectButton.setOnClickListener(new ClickHandler2(17, this, rowHolder));
                    rowHolder.itemView.setOnLongClickListener(new LayerLongClickListener(this, rowHolder, 2));
                } else if (holder instanceof CategoryViewHolder) {
                    CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                    categoryViewHolder.categoryName.setText(R.string.btnCustomDesign);
                    categoryViewHolder.itemView.setOnClickListener(new ClickHandler2(18, this, categoryViewHolder));

                }
                return;
            // Mode 3: shape swatches and one options card. Both compare their own position with
            // selectedPosition, so the options card can itself be the selected row.
            case 3:
                if (holder instanceof ShapeViewHolder) {
                    ShapeViewHolder shapeViewHolder = (ShapeViewHolder) holder;
                    // The Integer colour is unboxed for the card, as in the other swatch modes.
                    int backgroundColor = (int) items.get(position);
                    shapeViewHolder.cardView.setCardBackgroundColor(backgroundColor);
                    // Selected rows get the highlight border, the disselected bottom drawable and
                    // the check image; others get the white border and the default bottom
                    // drawable.
                    if (selectedPosition == position) {
                        shapeViewHolder.topLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                        shapeViewHolder.bottomLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                        shapeViewHolder.image.setVisibility(View.VISIBLE);
                    } else {
                        shapeViewHolder.topLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
                        shapeViewHolder.image.setVisibility(View.GONE);
                        shapeViewHolder.bottomLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_default);
                    }

                    // MultiClickListener keeps the position from bind time together with the
                    // holder and constant 5.
                    shapeViewHolder.itemView.setOnClickListener(new MultiClickListener(this, position, shapeViewHolder, 5));
                } else {
                    // In mode 3 the only other holder is the colour-picker options card.
                    ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) holder;
                    // When showHeader is true, control reaches the final else and both labels are
                    // hidden. When it is false, premium decides: true shows the labels, false
                    // hides them.
                    if (!ShapeCropConfig.getInstance().showHeader) {
                        if (ShapeCropConfig.getInstance().premium) {
                            colorPickerViewHolder.proLabelCanvasImage.setVisibility(View.VISIBLE);
                            colorPickerViewHolder.proLabelSolidImage.setVisibility(View.VISIBLE);
                        } else {
                            colorPickerViewHolder.proLabelCanvasImage.setVisibility(View.GONE);
                            colorPickerViewHolder.proLabelSolidImage.setVisibility(View.GONE);
                        }
                    } else if (!ShapeCropConfig.getInstance().showHeader) {
                        colorPickerViewHolder.proLabelCanvasImage.setVisibility(View.VISIBLE);
                        colorPickerViewHolder.proLabelSolidImage.setVisibility(View.VISIBLE);
                    } else {
                        colorPickerViewHolder.proLabelCanvasImage.setVisibility(View.GONE);
                        colorPickerViewHolder.proLabelSolidImage.setVisibility(View.GONE);
                    }
                    // Uses the same position comparison as the swatches, so selectedPosition
                    // starting at 0 highlights the options card when it sits first.
                    if (this.selectedPosition == position) {
                        colorPickerViewHolder.selectTransColorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                        colorPickerViewHolder.transBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                    } else {
                        colorPickerViewHolder.selectTransColorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);

                        colorPickerViewHolder.transBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_default);
                    }
                    // The canvas and solid picker cards use MenuClickListener constants 0 and 1.
                    colorPickerViewHolder.canvasColorPickerCard.setOnClickListener(new MenuClickListener(this, 0));
                    // The transparent card gets MultiClickListener with this position and constant
                    // 6, sharing the class that the swatches use with constant 5.
                    colorPickerViewHolder.transCard.setOnClickListener(new MultiClickListener(this, position, colorPickerViewHolder, 6));
                    colorPickerViewHolder.colorPickerCard.setOnClickListener(new MenuClickListener(this, 1));
                }
                return;
            // Mode 4: drawing-background swatches and the picker card, with the ShapeSettings
            // singleton deciding some view types and the labels.
            case 4:
                if (holder instanceof CardItemViewHolder) {
                    CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    cardItemViewHolder.cardView.setCardBackgroundColor(backgroundColor);
                    // Colour is set before this check; the border and check image update only when
                    // all three views were found.
                    if (cardItemViewHolder.topLayout != null && cardItemViewHolder.image != null && cardItemViewHolder.bottomLayout != null) {
                        if (selectedPosition == position) {
                            cardItemViewHolder.topLayout.setBackgroundResource(DrawingDrawableIds.ob_drawing_select_bkg_pattern_border);
                            cardItemViewHolder.bottomLayout.setBackgroundResource(DrawingDrawableIds.ob_drawing_bkg_pattern_border_disselected);
                            cardItemViewHolder.image.setVisibility(View.VISIBLE);
                        } else {
                            cardItemViewHolder.topLayout.setBackgroundResource(DrawingDrawableIds.ob_drawing_select_color_border_white_2_radius);
                            cardItemViewHolder.bottomLayout.setBackgroundResource(DrawingDrawableIds.ob_drawing_bkg_pattern_border_default);
                            cardItemViewHolder.image.setVisibility(View.GONE);
                        }
                    }

                    // The whole row gets ClickHandler2 with constant 27 and the holder.
                    cardItemViewHolder.itemView.setOnClickListener(new ClickHandler2(27, this, cardItemViewHolder));
                } else {
                    // Both listeners are attached before the label checks, because every branch
                    // after them returns early.
                    ColorPickerViewHolder2 colorPickerViewHolder2 = (ColorPickerViewHolder2) holder;
                    // Constants 0 and 1 tell the canvas card's listener from the solid colour
                    // card's.
                    colorPickerViewHolder2.canvasColorPickerCard.setOnClickListener(new ColorPickerClickListener(this, colorPickerViewHolder2, 0));
                    colorPickerViewHolder2.colorPickerCard.setOnClickListener(new ColorPickerClickListener(this, colorPickerViewHolder2, 1));
                    // Mode 4 shows the pro labels unless isAdFree is set, rather than checking
                    // the purchase. Each branch returns early when a label view is missing.
                    if (!ShapeSettings.getInstance().isAdFree) {
                        if (colorPickerViewHolder2.canvasProLabel == null || colorPickerViewHolder2.proLabel == null) {
                            return;
                        }
                        colorPickerViewHolder2.canvasProLabel.setVisibility(View.VISIBLE);
                        colorPickerViewHolder2.proLabel.setVisibility(View.VISIBLE);
                        return;
                    } else if (colorPickerViewHolder2.canvasProLabel == null || colorPickerViewHolder2.proLabel == null) {
                        return;
                    } else {
                        colorPickerViewHolder2.canvasProLabel.setVisibility(View.GONE);
                        colorPickerViewHolder2.proLabel.setVisibility(View.GONE);
                        return;
                    }
                }

                return;
            // Mode 5: background swatches plus a sticker options card with three targets.
            case 5:
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    itemViewHolder.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        itemViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        itemViewHolder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        itemViewHolder.imageView.setVisibility(View.GONE);
                    }

                    // ClickDispatcher gets constant 8 and the holder; the other swatch modes use
                    // the same class with their own constants.
                    itemViewHolder.itemView.setOnClickListener(new ClickDispatcher(8, this, itemViewHolder));
                } else {
                    // The options card's pro labels follow the ad-free purchase.
                    ColorStaticHolder colorStaticHolder = (ColorStaticHolder) holder;

                    if (colorStaticHolder.canvasProLabel != null && colorStaticHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            colorStaticHolder.canvasProLabel.setVisibility(View.GONE);
                            colorStaticHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            colorStaticHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            colorStaticHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // Constants 0, 1 and 2 go to the canvas card, the hidden transparent-border
                    // layout and the colour card.
                    colorStaticHolder.canvasColorPickerCard.setOnClickListener(new ModeClickListener3(this, 0));
                    colorStaticHolder.transBorderLayout.setOnClickListener(new ModeClickListener3(this, 1));
                    colorStaticHolder.colorPickerCard.setOnClickListener(new ModeClickListener3(this, 2));
                }
                return;
            // Mode 6: blend swatches and the blend options card, which is highlighted when
            // selectedPosition is -1.
            case 6:
                if (holder instanceof ItemHolder) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    itemHolder.cardView.setCardBackgroundColor(backgroundColor);
                }
                // Full swatch binding, with the highlight and ClickDispatcher constant 12.
                if (holder instanceof ItemHolder) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    itemHolder.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        itemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        itemHolder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        itemHolder.imageView.setVisibility(View.GONE);
                    }

                    itemHolder.itemView.setOnClickListener(new ClickDispatcher(12, this, itemHolder));
                } else if (holder instanceof BlendStaticHolder) {
                    BlendStaticHolder blendStaticHolder = (BlendStaticHolder) holder;
                    // With any swatch selected the card falls back to the white border.
                    if (selectedPosition == -1) {
                        blendStaticHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        blendStaticHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    // Pro labels follow the ad-free purchase.
                    if (blendStaticHolder.canvasProLabel != null && blendStaticHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            blendStaticHolder.canvasProLabel.setVisibility(View.GONE);
                            blendStaticHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            blendStaticHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            blendStaticHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // None, fill and pattern options each get ModeClickListener2 with constant 0,
                    // 1 or 2.
                    blendStaticHolder.noneOption.setOnClickListener(new ModeClickListener2(this, 0));
                    blendStaticHolder.fillOption.setOnClickListener(new ModeClickListener2(this, 1));
                    blendStaticHolder.patternOption.setOnClickListener(new ModeClickListener2(this, 2));
                }
                return;
            // Mode 7: background swatches plus the sticker options card, with
            // DesignOptionClickListener for its cards.
            case 7:
                if (holder instanceof ViewHolderItem) {
                    ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
                    int backgroundColor = (int) items.get(position);
                    viewHolderItem.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        viewHolderItem.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        viewHolderItem.imageView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderItem.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        viewHolderItem.imageView.setVisibility(View.GONE);
                    }

                    // ClickDispatcher constant 14 for mode 7 swatches.
                    viewHolderItem.itemView.setOnClickListener(new ClickDispatcher(14, this, viewHolderItem));
                } else {
                    // The pro labels follow the ad-free purchase, as in mode 5.
                    StickerColorHolder stickerColorHolder = (StickerColorHolder) holder;

                    if (stickerColorHolder.canvasProLabel != null && stickerColorHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            stickerColorHolder.canvasProLabel.setVisibility(View.GONE);
                            stickerColorHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            stickerColorHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            stickerColorHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // DesignOptionClickListener is also used by mode 9 with constants 0 and 1 on a
                    // different holder.
                    stickerColorHolder.canvasColorPickerCard.setOnClickListener(new DesignOptionClickListener(this, 0));
                    stickerColorHolder.transBorderLayout.setOnClickListener(new DesignOptionClickListener(this, 1));
                    stickerColorHolder.colorPickerCard.setOnClickListener(new DesignOptionClickListener(this, 2));
                }
                return;
            // Mode 8: swatches plus a catalog options card highlighted when selectedPosition is
            // -1.
            case 8:
                if (holder instanceof BgColorHolder) {
                    BgColorHolder bgColorHolder = (BgColorHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    bgColorHolder.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        bgColorHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        bgColorHolder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        bgColorHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        bgColorHolder.imageView.setVisibility(View.GONE);
                    }

                    bgColorHolder.itemView.setOnClickListener(new ClickDispatcher(17, this, bgColorHolder));
                } else {
                    CatalogViewHolder2 catalogViewHolder2 = (CatalogViewHolder2) holder;
                    // -1 is what selectItem stores for the sentinel in mode 8, so choosing it
                    // moves the highlight from the swatches to this card.
                    if (this.selectedPosition == -1) {
                        catalogViewHolder2.badgeLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        catalogViewHolder2.badgeLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    // In this holder icon and overlay are the pro labels, hidden with the ad-free
                    // purchase.
                    if (catalogViewHolder2.icon != null && catalogViewHolder2.overlay != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            catalogViewHolder2.icon.setVisibility(View.GONE);
                            catalogViewHolder2.overlay.setVisibility(View.GONE);
                        } else {
                            catalogViewHolder2.icon.setVisibility(View.VISIBLE);
                            catalogViewHolder2.overlay.setVisibility(View.VISIBLE);
                        }
                    }
                    // Root layout, blend-none image and colour card get PanelClickListener
                    // constants 0, 1 and 2.
                    catalogViewHolder2.rootLayout.setOnClickListener(new PanelClickListener(this, 0));
                    catalogViewHolder2.thumbnail.setOnClickListener(new PanelClickListener(this, 1));
                    catalogViewHolder2.cardView.setOnClickListener(new PanelClickListener(this, 2));
                }
                return;
            // Mode 9: swatches plus a text options card whose picker cards show only at position
            // 0.
            case 9:
                if (holder instanceof BgColorHolder3) {
                    BgColorHolder3 bgColorHolder3 = (BgColorHolder3) holder;
                    int backgroundColor = (int) items.get(position);
                    bgColorHolder3.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        bgColorHolder3.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        bgColorHolder3.imageView.setVisibility(View.VISIBLE);
                    } else {
                        bgColorHolder3.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        bgColorHolder3.imageView.setVisibility(View.GONE);
                    }

                    bgColorHolder3.itemView.setOnClickListener(new ClickDispatcher(18, this, bgColorHolder3));
                } else if (holder instanceof TextOptionsHolder) {
                    TextOptionsHolder textOptionsHolder = (TextOptionsHolder) holder;
                    // Picker cards show only on an options row at index 0. With items [null,
                    // 0xFF000000, null] the first null shows both cards and the second shows none.
                    if (position == 0) {
                        textOptionsHolder.canvasColorPickerCard.setVisibility(View.VISIBLE);
                        textOptionsHolder.colorPickerCard.setVisibility(View.VISIBLE);
                    } else {
                        textOptionsHolder.canvasColorPickerCard.setVisibility(View.GONE);
                        textOptionsHolder.colorPickerCard.setVisibility(View.GONE);
                    }
                    // Pro labels follow the ad-free purchase once both label views exist.
                    if (textOptionsHolder.proLabelCanvas != null && textOptionsHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            textOptionsHolder.proLabelCanvas.setVisibility(View.GONE);
                            textOptionsHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            textOptionsHolder.proLabelCanvas.setVisibility(View.VISIBLE);
                            textOptionsHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // Canvas and colour cards get DesignOptionClickListener constants 0 and 1.
                    textOptionsHolder.canvasColorPickerCard.setOnClickListener(new DesignOptionClickListener(this, 0));
                    textOptionsHolder.colorPickerCard.setOnClickListener(new DesignOptionClickListener(this, 1));
                }
                return;
            // Mode 10: swatches and a text options card with no highlight branch, so -2 from
            // selectItem only clears the swatch border.
            case 10:
                if (holder instanceof BgColorHolder2) {
                    BgColorHolder2 bgColorHolder2 = (BgColorHolder2) holder;
                    int backgroundColor = (int) items.get(position);
                    bgColorHolder2.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        bgColorHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        bgColorHolder2.imageView.setVisibility(View.VISIBLE);
                    } else {
                        bgColorHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        bgColorHolder2.imageView.setVisibility(View.GONE);
                    }

                    // ClickDispatcher constant 19 for mode 10 swatches.
                    bgColorHolder2.itemView.setOnClickListener(new ClickDispatcher(19, this, bgColorHolder2));
                } else {
                    // Pro labels follow the ad-free purchase.
                    TextOptionsHolder2 textOptionsHolder2 = (TextOptionsHolder2) holder;

                    if (textOptionsHolder2.proLabelCanvas != null && textOptionsHolder2.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            textOptionsHolder2.proLabelCanvas.setVisibility(View.GONE);
                            textOptionsHolder2.proLabel.setVisibility(View.GONE);
                        } else {
                            textOptionsHolder2.proLabelCanvas.setVisibility(View.VISIBLE);
                            textOptionsHolder2.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // ModeClickListener constants 0 and 1 for the two picker cards.
                    textOptionsHolder2.canvasColorPickerCard.setOnClickListener(new ModeClickListener(this, 0));
                    textOptionsHolder2.colorPickerCard.setOnClickListener(new ModeClickListener(this, 1));
                }
                return;
            // Mode 11 binds like mode 5, with its own holder classes.
            case 11:
                if (holder instanceof BgColorHolder4) {
                    BgColorHolder4 bgColorHolder4 = (BgColorHolder4) holder;
                    int backgroundColor = (int) items.get(position);
                    bgColorHolder4.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        bgColorHolder4.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        bgColorHolder4.imageView.setVisibility(View.VISIBLE);
                    } else {
                        bgColorHolder4.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        bgColorHolder4.imageView.setVisibility(View.GONE);
                    }

                    // ClickDispatcher constant 22 for mode 11 swatches.
                    bgColorHolder4.itemView.setOnClickListener(new ClickDispatcher(22, this, bgColorHolder4));
                } else {
                    // Pro labels follow the ad-free purchase.
                    StickerOptionsHolder stickerOptionsHolder = (StickerOptionsHolder) holder;

                    if (stickerOptionsHolder.canvasProLabel != null && stickerOptionsHolder.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            stickerOptionsHolder.canvasProLabel.setVisibility(View.GONE);
                            stickerOptionsHolder.proLabel.setVisibility(View.GONE);
                        } else {
                            stickerOptionsHolder.canvasProLabel.setVisibility(View.VISIBLE);
                            stickerOptionsHolder.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same listener class and constants as mode 5, on this mode's options card.
                    stickerOptionsHolder.canvasColorPickerCard.setOnClickListener(new ModeClickListener3(this, 0));
                    stickerOptionsHolder.transBorderLayout.setOnClickListener(new ModeClickListener3(this, 1));
                    stickerOptionsHolder.colorPickerCard.setOnClickListener(new ModeClickListener3(this, 2));
                }
                return;
            // Default mode (12 and any unmatched value): swatch plus sticker options card.
            default:
                // The selected swatch shows the check image stored in the field named thumbnail.
                if (holder instanceof CardItemHolder) {
                    CardItemHolder cardItemHolder = (CardItemHolder) holder;
                    int backgroundColor = (int) items.get(position);
                    cardItemHolder.cardView.setCardBackgroundColor(backgroundColor);
                    if (selectedPosition == position) {
                        cardItemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        // Only this row shows the check image; every other row hides it.
                        cardItemHolder.thumbnail.setVisibility(View.VISIBLE);
                    } else {
                        cardItemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        cardItemHolder.thumbnail.setVisibility(View.GONE);
                    }

                    // ClickDispatcher constant 23 for default-mode swatches.
                    cardItemHolder.itemView.setOnClickListener(new ClickDispatcher(23, this, cardItemHolder));
                } else {
                    // Pro labels follow the ad-free purchase.
                    StickerOptionsHolder2 stickerOptionsHolder2 = (StickerOptionsHolder2) holder;

                    if (stickerOptionsHolder2.canvasProLabel != null && stickerOptionsHolder2.proLabel != null) {
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            stickerOptionsHolder2.canvasProLabel.setVisibility(View.GONE);
                            stickerOptionsHolder2.proLabel.setVisibility(View.GONE);
                        } else {
                            stickerOptionsHolder2.canvasProLabel.setVisibility(View.VISIBLE);
                            stickerOptionsHolder2.proLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // ClickListener3 constants 0, 1 and 2 for the canvas card, the hidden
                    // transparent-border layout and the colour card.
                    stickerOptionsHolder2.canvasColorPickerCard.setOnClickListener(new ClickListener3(this, 0));
                    stickerOptionsHolder2.transBorderLayout.setOnClickListener(new ClickListener3(this, 1));
                    stickerOptionsHolder2.colorPickerCard.setOnClickListener(new ClickListener3(this, 2));
                }
                return;
        }

    }
}
