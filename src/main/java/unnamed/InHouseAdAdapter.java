/*
 * Binds its own shallow copy of ad entries to cards inflated from card_inhouse_ad. Each bind
 * styles the call-to-action button from the entry's color and text fields, with fixed fallbacks.
 * It then picks a GIF or a compressed feature image by content type, shows the progress bar and
 * hands the image to ImageLoader2. Finally it attaches click listeners to the card and to the
 * button. Recycling a holder clears its image view through the same loader, and any failure while
 * binding is caught and printed instead of propagating.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class InHouseAdAdapter extends RecyclerView.Adapter {

    public final Activity activity;

    public final ImageLoader2 imageLoader;

    /**
     * Entries are cast to AppInfo at bind time, so a non-AppInfo element fails only that card's
     * bind.
     */
    public final ArrayList items;

    public InHouseAdAdapter(Activity activity, ArrayList arrayList, ImageLoader2 imageLoader) {
        // Copies the caller's list, so later changes to that list do not change what this adapter
        // shows.
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        arrayList2.addAll(arrayList);
        this.imageLoader = imageLoader;
        this.activity = activity;
        arrayList.size();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String featureGraphicGif;
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        ArrayList arrayList = items;
        try {
            final AppInfo appInfo = (AppInfo) arrayList.get(i);
            try {
                TextView textView = adViewHolder.installButton;
                // Color.parseColor throws on a malformed string; the inner catch stops that, or a
                // background that is not a GradientDrawable, from skipping the image load and
                // click wiring below.
                textView.setTextColor(Color.parseColor(((AppInfo) arrayList.get(i)).getCtaTextColor() != null ? ((AppInfo) arrayList.get(i)).getCtaTextColor() : "#FFFFFF"));
                textView.setText(((AppInfo) arrayList.get(i)).getCtaText() != null ? ((AppInfo) arrayList.get(i)).getCtaText() : "Install");
                ((GradientDrawable) textView.getBackground().getCurrent()).setColor(Color.parseColor(((AppInfo) arrayList.get(i)).getCtaBgColor() != null ? ((AppInfo) arrayList.get(i)).getCtaBgColor() : "#5FCE4E"));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Content type 2 selects the GIF feature graphic; a null or any other type selects the
            // compressed image. A null or empty URL becomes null and is still passed to the
            // loader.
            if (appInfo.getContentType() == null || appInfo.getContentType().intValue() != 2) {
                if (appInfo.getFgCompressedImg() != null && appInfo.getFgCompressedImg().length() > 0) {
                    featureGraphicGif = appInfo.getFgCompressedImg();
                } else {
                    featureGraphicGif = null;
                }
            } else if (appInfo.getFeatureGraphicGif() != null && appInfo.getFeatureGraphicGif().length() > 0) {
                featureGraphicGif = appInfo.getFeatureGraphicGif();
            } else {
                featureGraphicGif = null;
            }
            adViewHolder.progressBar.setVisibility(View.VISIBLE);
            this.imageLoader.loadImageSimple(adViewHolder.imageView, featureGraphicGif, new ImageCallback(adViewHolder, 0));
            // The card and the install button each get their own AdClickListener for the same
            // entry, told apart by the 0 or 1 argument.
            adViewHolder.itemView.setOnClickListener(new AdClickListener(this, appInfo, 0));
            adViewHolder.installButton.setOnClickListener(new AdClickListener(this, appInfo, 1));
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdViewHolder(StringUtils.inflate(viewGroup, R.layout.card_inhouse_ad, null));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        super.onViewRecycled(adViewHolder);
        ImageLoader2 imageLoader = this.imageLoader;
        if (imageLoader != null) {
            // Clears the loader's hold on this image view before the holder is reused for another
            // entry.
            imageLoader.clear(adViewHolder.imageView);
        }
    }
}
