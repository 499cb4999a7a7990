/*
 * Drives a RecyclerView of color swatches mixed with rows of fixed options. Each Integer in items
 * is drawn as a swatch holder, and each null entry as a static-options holder with canvas,
 * blend-none and color-picker controls. The chosen swatch is tracked as an index in
 * selectedPosition, where -2 means the static option is chosen instead. setSelectedColor updates
 * that index from a color value, and onBindViewHolder reads it to pick the highlighted or white
 * border. Clicks go to ClickDispatcher and StaticOptionClickListener objects that receive this
 * adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class ButtonAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public final boolean showStickerOptions;
    public View selectedView;
    public final HostCallback options;
    /**
     * Holds boxed color ints and nulls. A null makes the row at that position a static-options
     * row, and any other entry must be an Integer because binding unboxes it.
     */
    public final ArrayList items;
    public PlayerListener listener;
    /**
     * Starts at -2, so a new adapter highlights the static option border. A color missing from
     * items gives -1, which highlights neither a swatch nor the static option.
     */
    public int selectedPosition;
    public static final int VIEW_TYPE_COLOR = 0;

    public ButtonAdapter(ArrayList arrayList, HostCallback colorOptions, boolean showStickerOptions) {
        new ArrayList();
        this.selectedPosition = -2;
        this.options = colorOptions;
        this.items = arrayList;
        this.showStickerOptions = showStickerOptions;
    }

    /**
     * Takes a color value, not an index, and finds its first position with indexOf. For items
     * [null, 0xFFFF0000, 0xFF00FF00], passing 0xFF00FF00 returns 2. No notify call is made here,
     * so rows show the new highlight only after they are rebound.
     */
    public final int setSelectedColor(int position) {
        this.selectedView = null;
        if (position == -2) {
            this.selectedPosition = -2;
            return -2;
        }

        this.selectedPosition = this.items.indexOf(Integer.valueOf(position));
        return this.selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries get view type 1 and colors get 0, and onCreateViewHolder builds holders
        // from these same two values.
        return this.items.get(position) == null ? 1 : VIEW_TYPE_COLOR;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ButtonViewHolder) {
            final ButtonViewHolder button = (ButtonViewHolder) viewHolder;

            final int color = (Integer) this.items.get(position);

            button.cardView.setCardBackgroundColor(color);
            // selectedPosition is an index into items, so it lines up with the bound position.
            if (this.selectedPosition == position) {
                button.layout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                button.checkIcon.setVisibility(View.VISIBLE);
            } else {
                button.layout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                button.checkIcon.setVisibility(View.GONE);
            }

            final ButtonAdapter adapter = this;
            button.itemView.setOnClickListener(new ClickDispatcher(10, adapter, button));
        } else if (viewHolder instanceof StaticOptionViewHolder) {

            StaticOptionViewHolder staticOption = (StaticOptionViewHolder) viewHolder;

            if (this.selectedPosition == -2) {
                staticOption.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
            } else {
                staticOption.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
            }

            // Only a static row at position 0 shows the canvas, color-picker and border views.
            // Static rows elsewhere hide them, while blendNoneView is left as the layout set it.
            if (position == 0) {
                staticOption.canvasLayout.setVisibility(View.VISIBLE);
                staticOption.cardView.setVisibility(View.VISIBLE);
                staticOption.borderLayout.setVisibility(View.VISIBLE);
            } else {
                staticOption.canvasLayout.setVisibility(View.GONE);
                staticOption.cardView.setVisibility(View.GONE);
                staticOption.borderLayout.setVisibility(View.GONE);
            }

            ImageView proLabelCanvas = staticOption.proLabelCanvas;

            // Both pro labels are checked for null before use. They are shown unless
            // SessionManager reports an ad-free purchase.
            if (proLabelCanvas != null && staticOption.proLabelColor != null) {
                if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                    proLabelCanvas.setVisibility(View.GONE);
                    staticOption.proLabelColor.setVisibility(View.GONE);
                } else {
                    proLabelCanvas.setVisibility(View.VISIBLE);
                    staticOption.proLabelColor.setVisibility(View.VISIBLE);
                }
            }

            final ButtonAdapter canvasAdapter = this;
            // The second argument tells the shared listener class which control was tapped: 0 for
            // the canvas, 1 for blend-none, 2 for the color picker card.
            StaticOptionClickListener canvasClick = new StaticOptionClickListener(canvasAdapter, 0);
            staticOption.canvasLayout.setOnClickListener(canvasClick);

            final ButtonAdapter transAdapter = this;
            StaticOptionClickListener transClick = new StaticOptionClickListener(transAdapter, 1);
            staticOption.blendNoneView.setOnClickListener(transClick);

            final ButtonAdapter colorAdapter = this;
            StaticOptionClickListener colorClick = new StaticOptionClickListener(colorAdapter, 2);
            staticOption.cardView.setOnClickListener(colorClick);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 yields null; getItemViewType only produces those two
        // values.
        if (viewType == 0) {
            View view = ListUtils.inflate(
                    parent,
                    R.layout.background_bg_color_list,
                    null
            );
            ButtonViewHolder button = new ButtonViewHolder(view);
            button.cardView = view.findViewById(R.id.color_picker_view);
            button.layout = view.findViewById(R.id.layColor);
            button.checkIcon = view.findViewById(R.id.imgSelectRight);
            return button;
        } else if (viewType == 1) {
            View view = ListUtils.inflate(
                    parent,
                    R.layout.sticker_color_static_options,
                    null
            );
            StaticOptionViewHolder staticOption = new StaticOptionViewHolder(view);
            staticOption.cardView = view.findViewById(R.id.cardColorPicker);
            staticOption.borderLayout = view.findViewById(R.id.transBorderlayout);
            staticOption.canvasLayout = view.findViewById(R.id.cardCanvasColorPicker);
            staticOption.blendNoneView = view.findViewById(R.id.btnBlendNone);
            staticOption.proLabelCanvas = view.findViewById(R.id.proLabelCanvasColorPicker);
            staticOption.proLabelColor = view.findViewById(R.id.proLabelColorPicker);
            return staticOption;
        } else {
            return null;
        }
    }
}
