/*
 * Feeds a ViewPager with promotional app cards built from a list of AppInfo records.
 * instantiateItem inflates one of two layouts depending on kind, picks an image URL for the
 * record, shows a progress bar while the shared image loader fetches it, and attaches click
 * listeners for the card and its action control. destroyItem removes the page view, and
 * isViewFromObject matches by identity because the inflated view is itself the page key. The list
 * is copied at construction, so getCount does not follow later changes to the caller's list.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class MarketingCardPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Chooses the layout in instantiateItem: 0 builds the card_pager_adv card with a styled
     * install button, and any other value builds the ob_ads_view_marketing_card banner;
     * destroyItem, getCount and isViewFromObject act the same for both.
     */
    public final int kind;
    public final Activity activity;
    public final ImageLoader imageLoader;
    public final ArrayList<AppInfo> items;

    public MarketingCardPagerAdapter(Activity activity, ArrayList arrayList, ImageLoader2 imageLoader, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.items = new ArrayList();
                this.items.addAll(arrayList);
                this.imageLoader = imageLoader;
                this.activity = activity;
                return;
            default:
                this.items = new ArrayList();
                this.items.addAll(arrayList);
                this.imageLoader = imageLoader;
                this.activity = activity;
                arrayList.size();
                return;
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object page) {
        switch (this.kind) {
            case 0:
                viewGroup.removeView((View) page);
                return;
            default:
                viewGroup.removeView((View) page);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View view;
        switch (this.kind) {
            case 0:
                // A null record yields no page: nothing is added to the container and null is
                // returned.
                if (this.items.get(i) != null) {
                    View inflate = ListUtils.inflate(viewGroup, R.layout.card_pager_adv, viewGroup, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.btnInstall);
                    // Color.parseColor throws IllegalArgumentException on a malformed string and
                    // the background cast can fail; the catch keeps whatever styling was applied
                    // before the failure. Missing values fall back to "#FFFFFF" text, "Install"
                    // and "#5FCE4E" background.
                    try {
                        textView.setTextColor(Color.parseColor(this.items.get(i).getCtaTextColor() != null ? this.items.get(i).getCtaTextColor() : "#FFFFFF"));
                        textView.setText(this.items.get(i).getCtaText() != null ? this.items.get(i).getCtaText() : "Install");
                        ((GradientDrawable) textView.getBackground().getCurrent()).setColor(Color.parseColor(this.items.get(i).getCtaBgColor() != null ? this.items.get(i).getCtaBgColor() : "#5FCE4E"));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    AppInfo appInfo = this.items.get(i);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
                    ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                    // Content type 2 selects the GIF feature graphic, and anything else, including
                    // null, selects the compressed image; a null or empty choice becomes null with
                    // no fallback to the other field, so type 2 with an empty GIF loads null even
                    // when a compressed image exists.
                    String fgCompressedImg = (appInfo.getContentType() == null || appInfo.getContentType().intValue() != 2) ? (appInfo.getFgCompressedImg() == null || appInfo.getFgCompressedImg().length() <= 0) ? null : appInfo.getFgCompressedImg() : (appInfo.getFeatureGraphicGif() == null || appInfo.getFeatureGraphicGif().length() <= 0) ? null : appInfo.getFeatureGraphicGif();
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    ImageLoader imageLoader = this.imageLoader;
                    // Skipped when no loader was supplied, in which case the progress bar stays
                    // visible.
                    if (imageLoader != null) {
                        ((ImageLoader2) imageLoader).loadImage(imageView, fgCompressedImg, new ImageLoadCallback10(progressBar, 0));
                    }
                    viewGroup.addView(inflate);
                    // The card and the button get separate listeners for the same position, told
                    // apart by the last argument: 0 for the card, 1 for the button.
                    inflate.setOnClickListener(new AdClickListener2(this, i, 0));
                    textView.setOnClickListener(new AdClickListener2(this, i, 1));
                    return inflate;
                }
                return null;
            // Unlike kind 0, this branch does not null-check the record, the progress bar or the
            // loader, so each must be present.
            default:
                ArrayList arrayList = this.items;
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.ob_ads_view_marketing_card, viewGroup, false);
                AppInfo appInfo2 = (AppInfo) arrayList.get(i);
                ImageView imageView2 = (ImageView) inflate2.findViewById(ViewIds3.imgBanner);
                ProgressBar progressBar2 = (ProgressBar) inflate2.findViewById(ViewIds3.progressBar2);
                String fgCompressedImg2 = (appInfo2.getContentType() == null || appInfo2.getContentType().intValue() != 2) ? (appInfo2.getFgCompressedImg() == null || appInfo2.getFgCompressedImg().length() <= 0) ? null : appInfo2.getFgCompressedImg() : (appInfo2.getFeatureGraphicGif() == null || appInfo2.getFeatureGraphicGif().length() <= 0) ? null : appInfo2.getFeatureGraphicGif();
                progressBar2.setVisibility(View.VISIBLE);
                ((ImageLoader2) this.imageLoader).loadImage(imageView2, fgCompressedImg2, new ImageLoadCallback10(progressBar2, 2));
                viewGroup.addView(inflate2);
                view = inflate2;
                // As in kind 0, the whole view gets listener mode 0 and the adContainer layout
                // gets mode 1.
                view.setOnClickListener(new AdClickListener2(this, i, 0));
                ((LinearLayout) view.findViewById(ViewIds3.adContainer)).setOnClickListener(new AdClickListener2(this, i, 1));
                return view;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        switch (this.kind) {
            case 0:
                return view == page;
            default:
                return view == page;
        }
    }
}
