/*
 * Binds a list of AppInfo ad entries into RecyclerView rows in one of two layouts, chosen once by
 * layoutType: 0 gives compact horizontal items, and any other value gives vertical cards with a
 * description, a rating bar and an install button. Create, bind and recycle each switch on the
 * same layoutType and cast the holder to the matching class, so a holder from one layout must
 * never reach the other. Icons are requested from the shared image loader on bind and cleared on
 * recycle. Clicks go to listener objects built with the adapter, the position and, for cards, the
 * AppInfo.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AdCardAdapter extends RecyclerView.Adapter {
    /**
     * The list is used as given, not copied, and each element is cast to AppInfo on bind.
     */
    public final ArrayList ads;
    /**
     * Declared as ImageLoader, but the constructor stores an ImageLoader2 and every use casts it
     * back to ImageLoader2.
     */
    public final ImageLoader imageLoader;
    /**
     * 0 selects the horizontal layout; every other value selects the vertical card layout.
     */
    public final int layoutType;
    public ResultCallback3 callback;
    
    public AdCardAdapter(final ImageLoader2 imageLoader, final ArrayList ads, final int layoutType) {
        super();
        this.layoutType = layoutType;
        this.imageLoader = imageLoader;
        this.ads = ads;
    }
    
    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on layoutType.
        switch (this.layoutType) {
            case 0: {
                return this.ads.size();
            }
            default: {
                return this.ads.size();
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.layoutType) {
            case 0: {
                final AppItemViewHolder appItemViewHolder = (AppItemViewHolder)holder;
                final AppInfo appInfo = (AppInfo)this.ads.get(position);
                // The last item has no divider
                if (this.ads.size() - 1 == position) {
                    appItemViewHolder.borderView.setVisibility(View.GONE);
                }
                else {
                    // This is set in both branches because holders are reused: a holder that was
                    // last in the list would otherwise keep its divider hidden at a middle
                    // position.
                    appItemViewHolder.borderView.setVisibility(View.VISIBLE);
                }
                String name;
                if (appInfo.getName() != null) {
                    name = appInfo.getName();
                }
                else {
                    name = "";
                }
                appItemViewHolder.nameText.setText(name);
                String ratingText;
                // A rating of exactly 0 is shown as empty text, so 4.5f shows "4.5" and 0f shows
                // nothing.
                if (appInfo.getRating() != 0.0f) {
                    ratingText = Float.valueOf(appInfo.getRating()).toString();
                }
                else {
                    ratingText = "";
                }
                appItemViewHolder.rateText.setText(ratingText);
                String ctaText;
                if (appInfo.getCtaText() != null) {
                    ctaText = appInfo.getCtaText();
                }
                else {
                    ctaText = "";
                }
                appItemViewHolder.priceText.setText(ctaText);
                String ctaBgColor;
                if (appInfo.getCtaBgColor() != null) {
                    ctaBgColor = appInfo.getCtaBgColor();
                }
                else {
                    ctaBgColor = "#000000";
                }
                // The CTA background colour is used as the text colour of this label, and it falls
                // back to black when absent.
                appItemViewHolder.priceText.setTextColor(Color.parseColor(ctaBgColor));
                // Without a thumbnail URL, no icon load is requested for this row.
                if (appInfo.getAppLogoThumbnailImg() != null) {
                    final String appLogoThumbnailImg = appInfo.getAppLogoThumbnailImg();
                    final ImageLoader loader = appItemViewHolder.adapter.imageLoader;
                    final LoadPriority priority = LoadPriority.IMMEDIATE;
                    ((ImageLoader2)loader).loadImage(appItemViewHolder.appIcon, appLogoThumbnailImg, new ImageLoadCallback3(appItemViewHolder, 14), priority);
                }
                // The position is captured at bind time, so the listener gets the index the row
                // had when it was last bound.
                appItemViewHolder.itemView.setOnClickListener((View.OnClickListener)new ItemClickListener4(position, 3, this));
                return;
            }
            default: {
                final NewAppViewHolder newAppViewHolder = (NewAppViewHolder)holder;
                final AppInfo appInfo = (AppInfo)this.ads.get(position);
                final String appName = appInfo.getName();
                String name = null;
                if (appName != null) {
                    name = appInfo.getName();
                }
                else {
                    name = "";
                }
                newAppViewHolder.name.setText(name);
                float rating;
                if (appInfo.getRating() != 0.0) {
                    rating = appInfo.getRating();
                }
                else {
                    rating = 0.0f;
                }
                newAppViewHolder.ratingBar.setRating(rating);
                String ctaText;
                if (appInfo.getCtaText() != null) {
                    ctaText = appInfo.getCtaText();
                }
                else {
                    // A missing CTA text falls back to "Install", while a missing description
                    // falls back to empty text.
                    ctaText = "Install";
                }
                newAppViewHolder.installButton.setText((CharSequence)ctaText);
                String appDescription;
                if (appInfo.getAppDescription() != null) {
                    appDescription = appInfo.getAppDescription();
                }
                else {
                    appDescription = "";
                }
                newAppViewHolder.description.setText((CharSequence)appDescription);
                // The progress bar is shown on every bind, before the icon request starts.
                newAppViewHolder.progressBar.setVisibility(View.VISIBLE);
                // Unlike layout 0, the load is requested here even when the thumbnail URL is null.
                final String appLogoThumbnailImg = appInfo.getAppLogoThumbnailImg();
                final ImageLoader loader = newAppViewHolder.adapter.imageLoader;
                final LoadPriority priority = LoadPriority.IMMEDIATE;
                ((ImageLoader2)loader).loadImage(newAppViewHolder.icon, appLogoThumbnailImg, new ImageLoadCallback3(newAppViewHolder, 15), priority);
                // Both colour steps share one try block, so a malformed colour string or a
                // background that is not a GradientDrawable is logged and skips the rest: a bad
                // background colour also leaves the text colour unchanged. The defaults are green
                // for the background and white for the text.
                try {
                    ((GradientDrawable)newAppViewHolder.installButton.getBackground().getCurrent()).setColor(Color.parseColor((appInfo.getCtaBgColor() != null) ? appInfo.getCtaBgColor() : "#5FCE4E"));
                    newAppViewHolder.installButton.setTextColor(Color.parseColor((appInfo.getCtaTextColor() != null) ? appInfo.getCtaTextColor() : "#FFFFFF"));
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                // The row and the install button get the same listener class, differing only in
                // the final argument: 0 for the row and 1 for the button.
                newAppViewHolder.itemView.setOnClickListener((View.OnClickListener)new ItemClickListener2(this, appInfo, position, newAppViewHolder, 0));
                // Only the value 1 shows the button; 0 or any other value hides it with GONE, so
                // it takes no space.
                if (appInfo.getCtaIsVisible() == 1) {
                    newAppViewHolder.installButton.setVisibility(View.VISIBLE);
                }
                else {
                    newAppViewHolder.installButton.setVisibility(View.GONE);
                }
                newAppViewHolder.installButton.setOnClickListener((View.OnClickListener)new ItemClickListener2(this, appInfo, position, newAppViewHolder, 1));
                return;
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The inflated layout must match the holder type that the bind and recycle casts expect.
        // The parent is passed with attach set to false, so layout params come from the
        // RecyclerView without attaching the view.
        switch (this.layoutType) {
            case 0: {
                return new AppItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.ob_ads_card_horizontal_item, viewGroup, false));
            }
            default: {
                return new NewAppViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.ob_ads_card_vertical_item, viewGroup, false));
            }
        }
    }
    
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        switch (this.layoutType) {
            case 0: {
                // After the base call, the icon view is passed to the image loader's clear before
                // the holder is reused.
                super.onViewRecycled((AppItemViewHolder)holder);
                ((ImageLoader2)this.imageLoader).clear(((AppItemViewHolder)holder).appIcon);
                return;
            }
            default: {
                super.onViewRecycled((NewAppViewHolder)holder);
                ((ImageLoader2)this.imageLoader).clear(((NewAppViewHolder)holder).icon);
                return;
            }
        }
    }
}
