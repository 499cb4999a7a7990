/*
 * Copies app view ids into one class so screens can read them from here. Each constant holds the
 * same int as its R.id namesake, so findViewById(IdRes.btnBack) and findViewById(R.id.btnBack)
 * find the same view.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's view ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class IdRes {
    /**
     * Names are in ASCII order, which puts the underscored txt_ names after txtTerms.
     */
    public static final int anchorView = R.id.anchorView;
    public static final int bannerAdView = R.id.bannerAdView;
    public static final int btnBack = R.id.btnBack;
    public static final int btnBottomTop = R.id.btnBottomTop;
    public static final int btnClose = R.id.btnClose;
    public static final int btnGo = R.id.btnGo;
    public static final int btnInfo = R.id.btnInfo;
    public static final int btnLoadMore = R.id.btnLoadMore;
    public static final int btnMoreApp = R.id.btnMoreApp;
    public static final int btnSetBackground = R.id.btnSetBackground;
    public static final int btnUpgradeNow = R.id.btnUpgradeNow;
    public static final int edtSearchImage = R.id.edtSearchImage;
    public static final int emptyView = R.id.emptyView;
    public static final int errorProgressBar = R.id.errorProgressBar;
    public static final int errorView = R.id.errorView;
    public static final int labelError = R.id.labelError;
    public static final int loadMore = R.id.loadMore;
    public static final int loadStockListFragment = R.id.loadStockListFragment;
    public static final int previewStockImage = R.id.previewStockImage;
    /**
     * The same id that IconViewHolder looks up for its card's loading spinner.
     */
    public static final int progressBar = R.id.progressBar;
    /**
     * The id of the Material Snackbar's message TextView, reached through the app's merged R
     * class.
     */
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int stockImageList = R.id.stockImageList;
    public static final int stockStickTagList = R.id.stockStickTagList;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int tagList = R.id.tagList;
    public static final int txtBy = R.id.txtBy;
    public static final int txtProgressIndicator = R.id.txtProgressIndicator;
    public static final int txtSource = R.id.txtSource;
    public static final int txtTag = R.id.txtTag;
    public static final int txtTerms = R.id.txtTerms;
    /**
     * Three unit labels, for centimetres, inches and pixels, kept together at the end by the
     * ordering above.
     */
    public static final int txt_centimeters = R.id.txt_centimeters;
    public static final int txt_inches = R.id.txt_inches;
    public static final int txt_pixel = R.id.txt_pixel;
}
