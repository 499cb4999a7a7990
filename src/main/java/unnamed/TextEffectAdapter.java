/*
 * Backs a RecyclerView of text effects from the effects list: a null entry renders as the None
 * tile, and any other entry renders as an effect card whose thumbnail imageLoader loads from the
 * item's image string. Selection is held only as selectedEffectName. Each bind compares it with
 * the row's effect name, and a null or empty name selects the None tile. The Neon effect gets a
 * different selected look depending on the shared EditorDefaults gradient and color choices.
 * Clicks go to listener objects built on each bind, and recycled cards ask imageLoader to clear
 * their thumbnail.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Raw adapter type, so bind and recycle receive the base ViewHolder and branch on the concrete
 * holder class.
 */
public final class TextEffectAdapter extends RecyclerView.Adapter {
    /**
     * View type for effect cards. getItemViewType returns 1 for null entries, and
     * onCreateViewHolder inflates the None layout for any type other than this one.
     */
    public static final int TYPE_EFFECT = 0;
    public int layoutType;
    public int selectedPosition;
    public Context context;
    /**
     * Entries are TextEffect items or null, with null standing for the None option; each bind
     * casts its entry to TextEffect.
     */
    public ArrayList effects;
    public RecyclerView recyclerView;
    /**
     * Name of the chosen effect; null or empty means None is chosen. Rows are compared by name, so
     * two effects with the same name are both drawn as selected.
     */
    public String selectedEffectName;
    public ItemClickListener selectionListener;
    /**
     * Must be an ImageLoader2 when rows are bound or recycled, since both steps cast it.
     */
    public ImageLoader imageLoader;
    public TabSelectListener itemListener;

    @Override
    public final int getItemCount() {
        return this.effects.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.effects.get(i) == null) {
            return 1;
        }
        return TYPE_EFFECT;
    }

    @Override 
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {

        // The cast runs before the holder check. For the None row the entry is null, and casting
        // null succeeds, so the item is only used in the effect branch.
        TextEffect textEffectItem = (TextEffect) this.effects.get(i);
        if (pVar instanceof EffectViewHolder) {
            EffectViewHolder effectViewHolder = (EffectViewHolder) pVar;

            String effectImage = textEffectItem.getEffectImage();
            ((ImageLoader2) imageLoader).loadImageSimple(effectViewHolder.thumbnail, effectImage, new ErrorHandler3(8));

            String effectName = textEffectItem.getEffectName();
            TextView textView = effectViewHolder.nameView;
            // Every view is first reset to the unselected look, because a recycled holder may
            // still show another row's selection or progress bar.
            if (textView != null) {
                textView.setText(effectName);
            }
            RelativeLayout relativeLayout = effectViewHolder.borderLayout;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.text_effect_border_dis_selected);
            }
            RelativeLayout mainBorderLayout = effectViewHolder.mainBorderLayout;
            if (mainBorderLayout != null) {
                mainBorderLayout.setBackgroundColor(ColorUtils2.getColor(this.context, R.color.white));
            }
            ProgressBar progressBar = effectViewHolder.progress;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            ImageView imageView = effectViewHolder.opacityBar;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            String selectedEffectName = this.selectedEffectName;
            // Unselected: dim border, white card, plain label background with the colorStart text
            // color, and the opacity control hidden.
            if (selectedEffectName == null || !selectedEffectName.equals(effectName)) {
                RelativeLayout borderLayout = effectViewHolder.borderLayout;
                if (borderLayout != null) {
                    borderLayout.setBackgroundResource(R.drawable.text_effect_border_dis_selected);
                }
                RelativeLayout relativeLayout4 = effectViewHolder.mainBorderLayout;
                if (relativeLayout4 != null) {
                    relativeLayout4.setBackgroundColor(ColorUtils2.getColor(this.context, R.color.white));
                }
                ImageView opacityBar = effectViewHolder.opacityBar;
                if (opacityBar != null) {
                    opacityBar.setVisibility(View.GONE);
                }
                TextView nameView = effectViewHolder.nameView;
                if (nameView != null) {
                    nameView.setBackgroundResource(R.drawable.text_effect_text_bg);
                    nameView.setTextColor(ColorUtils2.getColor(this.context, R.color.colorStart));
                }
            } else {
                RelativeLayout borderLayout = effectViewHolder.borderLayout;
                if (!(borderLayout == null || effectViewHolder.nameView == null)) {
                    // A selected Neon effect with a gradient or any color chosen in EditorDefaults
                    // uses the selected_none border and hides the opacity control; otherwise the
                    // normal selected border is used and the control is shown. Example: Neon
                    // selected, selectedGradient null and selectedColors empty gives the normal
                    // border with the opacity control visible.
                    if (this.selectedEffectName.equals("Neon") && (EditorDefaults.selectedGradient != null || !EditorDefaults.selectedColors.isEmpty())) {
                        borderLayout.setBackgroundResource(R.drawable.text_effect_border_selected_none);
                    } else {
                        borderLayout.setBackgroundResource(R.drawable.text_effect_border_selected);
                    }
                    effectViewHolder.nameView.setBackgroundResource(R.drawable.text_effect_text_bg_selected);
                    effectViewHolder.nameView.setTextColor(ColorUtils2.getColor(this.context, R.color.white));
                }
                ImageView opacityBar = effectViewHolder.opacityBar;
                if (opacityBar != null) {
                    if (this.selectedEffectName.equals("Neon")) {
                        if (EditorDefaults.selectedGradient == null && EditorDefaults.selectedColors.isEmpty()) {
                            opacityBar.setVisibility(View.VISIBLE);
                        } else {
                            opacityBar.setVisibility(View.GONE);
                        }
                    } else {
                        opacityBar.setVisibility(View.VISIBLE);
                    }
                }
                RelativeLayout relativeLayout6 = effectViewHolder.mainBorderLayout;
                if (relativeLayout6 != null) {
                    relativeLayout6.setBackgroundResource(R.drawable.text_effect_main_border);
                }
            }
            // Listeners are rebuilt on each bind so they carry this row's holder, name and item,
            // not those of the row the view showed before.
            effectViewHolder.itemView.setOnClickListener(new SheetSubmitListener(this, effectViewHolder, effectName, textEffectItem, 7));
            effectViewHolder.opacityBar.setOnClickListener(new DispatchingClickListener(this, 23, effectName, textEffectItem));
            return;
        }
        // Any holder that is not an effect card is treated as the None holder.
        NoneViewHolder noneViewHolder = (NoneViewHolder) pVar;
        if (!(noneViewHolder == null || noneViewHolder.nameView == null)) {
            noneViewHolder.nameView.setText(this.context.getResources().getString(R.string.btnNone));
            noneViewHolder.nameView.setBackgroundResource(R.drawable.text_effect_text_bg);
        }
        RelativeLayout mainBorderLayout = noneViewHolder.mainBorderLayout;
        if (mainBorderLayout != null) {
            mainBorderLayout.setBackgroundColor(ColorUtils2.getColor(this.context, R.color.white));
        }
        TextView nameView = noneViewHolder.nameView;
        if (nameView != null) {
            RelativeLayout borderLayout = noneViewHolder.borderLayout;
            if (borderLayout != null) {
                String selectedEffectName = this.selectedEffectName;
                RelativeLayout relativeLayout9 = noneViewHolder.mainBorderLayout;
                // None is drawn selected exactly when selectedEffectName is null or empty, the
                // same test the effect rows use in reverse.
                if (selectedEffectName == null || selectedEffectName.isEmpty()) {
                    borderLayout.setBackgroundResource(R.drawable.text_effect_border_selected_none);
                    nameView.setBackgroundResource(R.drawable.text_effect_text_bg_selected);
                    nameView.setTextColor(ColorUtils2.getColor(this.context, R.color.white));
                    if (relativeLayout9 != null) {
                        relativeLayout9.setBackgroundResource(R.drawable.text_effect_main_border);
                    }
                } else {
                    borderLayout.setBackgroundResource(R.drawable.text_effect_border_dis_selected);
                    nameView.setBackgroundResource(R.drawable.text_effect_text_bg);
                    nameView.setTextColor(ColorUtils2.getColor(this.context, R.color.colorStart));
                    if (relativeLayout9 != null) {
                        relativeLayout9.setBackgroundColor(ColorUtils2.getColor(this.context, R.color.white));
                    }
                }
            }
        }
        noneViewHolder.itemView.setOnClickListener(new ViewClickDispatcher(this, 28));
    }

    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 0 gets an effect card; its child views are looked up once here and reused on
        // every bind.
        if (i == TYPE_EFFECT) {
            View layoutView = ListUtils.inflate(viewGroup, R.layout.text_effect_card, null);
            EffectViewHolder effectViewHolder = new EffectViewHolder(layoutView);
            effectViewHolder.thumbnail = (ImageView) layoutView.findViewById(R.id.stickerThumb);
            effectViewHolder.progress = (ProgressBar) effectViewHolder.itemView.findViewById(R.id.progressBar);
            effectViewHolder.borderLayout = (RelativeLayout) effectViewHolder.itemView.findViewById(R.id.borderlayout);
            effectViewHolder.mainBorderLayout = (RelativeLayout) effectViewHolder.itemView.findViewById(R.id.mainBorderLayout);
            effectViewHolder.opacityBar = (ImageView) effectViewHolder.itemView.findViewById(R.id.opacityBar);
            effectViewHolder.nameView = (TextView) layoutView.findViewById(R.id.txtFilterName);
            // Starting white background, replaced by a drawable on the first bind.
            effectViewHolder.borderLayout.setBackgroundColor(ColorUtils2.getColor(this.context, R.color.white));
            return effectViewHolder;
        }
        View layoutView2 = ListUtils.inflate(viewGroup, R.layout.text_effect_none, null);
        NoneViewHolder noneViewHolder = new NoneViewHolder(layoutView2);
        noneViewHolder.borderLayout = (RelativeLayout) layoutView2.findViewById(R.id.borderlayout);
        noneViewHolder.nameView = (TextView) layoutView2.findViewById(R.id.txtNoneFilterName);
        noneViewHolder.mainBorderLayout = (RelativeLayout) layoutView2.findViewById(R.id.mainBorderLayout);
        return noneViewHolder;
    }

    @Override 
    public final void onViewRecycled(RecyclerView.ViewHolder pVar) {
        super.onViewRecycled(pVar);
        // Only effect cards hold a loaded image, so only their thumbnail is cleared.
        if (pVar instanceof EffectViewHolder) {
            EffectViewHolder effectViewHolder = (EffectViewHolder) pVar;
            if (this.imageLoader != null && effectViewHolder.thumbnail != null) {
                ((ImageLoader2) this.imageLoader).clearImage(effectViewHolder.thumbnail);
            }
        }
    }
}
