/*
 * Binds a list of JsonListObj entries to three kinds of RecyclerView rows: shadow cards with a
 * sample image, a static options row holding plus and none cards, and a colour picker row.
 * getItemViewType picks the kind from each entry, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder dispatches on the holder class. Clicks are forwarded through
 * AdapterClickListener or IndexedClickListener, each carrying this adapter and a code. items,
 * imageManager and selectedPattern are public fields the owner sets; items must be non-null before
 * the RecyclerView asks for a count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class ShadowCardAdapter extends ItemAdapterBase {
   /**
    * Matches the view type returned for non-null entries whose json id is not -3.
    */
   public static final int TYPE_SHADOW_CARD = 0;
   public ArrayList items;
   public DelegatingCallback listener;
   /**
    * Only an empty string selects the highlighted border; null or any non-empty value gives the
    * white border.
    */
   public String selectedPattern;
   /**
    * Used here only to clear a recycled card's image, so it must be set before any card is
    * recycled.
    */
   public ImageLoader2 imageManager;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   // null items are view type 1, items with json id -3 are type 2, the rest type 0
   @Override
   public final int getItemViewType(int position) {
      byte viewType;
      resolve: {
         ArrayList list = this.items;
         if (list.get(position) != null) {
            // getJsonId is null-checked before the comparison with -3 because it is an Integer,
            // and unboxing null would throw.
            if (list.get(position) != null && ((JsonListObj)list.get(position)).getJsonId() != null && ((JsonListObj)list.get(position)).getJsonId() == -3) {
               viewType = 2;
               break resolve;
            }

            viewType = 0;
         } else {
            viewType = 1;
         }
      }

      return viewType;
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof ShadowCardHolder) {
         ShadowCardHolder cardHolder = (ShadowCardHolder)holder;
         cardHolder.sampleImage = ((JsonListObj)this.items.get(position)).getSampleImg();
         final String sampleImg = cardHolder.sampleImage;
         // Null or empty sample images skip loading entirely.
         if(sampleImg != null && !sampleImg.isEmpty()) {
            if(sampleImg != null && !sampleImg.isEmpty()) {
               try {
                  cardHolder.loaderHost.imageManager.loadImage(cardHolder.imageView, sampleImg, new ImageLoadCallback(10), LoadPriority.IMMEDIATE);
               } catch (Throwable ignored) {
                  // image loading failures are ignored
               }
            }
         }

         // The listener holds the position as bound, with code 8.
         cardHolder.itemView.setOnClickListener(new IndexedClickListener(position, 8, this));
      } else if(holder instanceof StaticOptionsHolder) {
         StaticOptionsHolder optionsHolder = (StaticOptionsHolder)holder;
         // The border and strip show only when the options row sits at position 0.
         if(position == 0) {
            optionsHolder.borderLayout.setVisibility(View.VISIBLE);
            optionsHolder.viewStrip.setVisibility(View.VISIBLE);
         } else {
            optionsHolder.borderLayout.setVisibility(View.GONE);
            optionsHolder.viewStrip.setVisibility(View.GONE);
         }

         if(this.selectedPattern != null && this.selectedPattern.isEmpty()) {
            optionsHolder.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
         } else {
            optionsHolder.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
         }

         // Plus, none and colour picker clicks reach this adapter as codes 0, 1 and 2.
         optionsHolder.cardPlus.setOnClickListener(new AdapterClickListener(this, 0));
         AdapterClickListener noneClickListener = new AdapterClickListener(this, 1);
         optionsHolder.cardNone.setOnClickListener(noneClickListener);
      } else {
         ((ColorPickerHolder)holder).colorPickerView.setOnClickListener(new AdapterClickListener(this, 2));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      RecyclerView.ViewHolder holder;
      if(viewType == 0) {
         View cardView = ViewUtils.inflate(viewGroup, R.layout.card_shadow_theme_bottom_panel, null);
         holder = new ShadowCardHolder(this, cardView);
      } else if(viewType == 1) {
         View optionsView = ViewUtils.inflate(viewGroup, R.layout.card_shadow_effect_static_options, null);
         StaticOptionsHolder optionsHolder = new StaticOptionsHolder(optionsView);
         optionsHolder.cardPlus = (LinearLayout)optionsView.findViewById(R.id.cardPlus);
         optionsHolder.borderLayout = (RelativeLayout)optionsView.findViewById(R.id.borderlayout);
         optionsHolder.cardNone = (RelativeLayout)optionsView.findViewById(R.id.cardNone);
         optionsHolder.viewStrip = optionsView.findViewById(R.id.viewStrip);
         holder = optionsHolder;
      } else {
         // Any view type other than 0 or 1 gets the colour picker layout.
         View pickerView = ViewUtils.inflate(viewGroup, R.layout.card_shadow_plus_right_side, null);
         ColorPickerHolder pickerHolder = new ColorPickerHolder(pickerView);
         pickerHolder.colorPickerView = (LinearLayout)pickerView.findViewById(R.id.color_picker_view);
         holder = pickerHolder;
      }

      return holder;
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      if(holder instanceof ShadowCardHolder) {
         ShadowCardHolder cardHolder = (ShadowCardHolder)holder;
         // Releases this card's image through imageManager before the view is reused.
         this.imageManager.clear(cardHolder.imageView);
      }

   }
}
