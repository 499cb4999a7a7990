/*
 * Holds view ids as plain int fields for lookups such as findViewById. The class is abstract and
 * has only static members, so it is never instantiated and is read as ViewIds5.name.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Resource ids (view ids of the font picker screens); each equals the app's R field of the same name.
 */
public abstract class ViewIds5 {
    /**
     * Each field name must match its resource name exactly, because R fields take the names used
     * in the layout files; that is why the table mixes camelCase with underscores (adView_F,
     * lay_popup_card_view).
     */
    public static final int adView_F = R.id.adView_F;
    public static final int anchorView = R.id.anchorView;
    public static final int bannerAdView = R.id.bannerAdView;
    /**
     * An entry compiles only while some layout or ids resource still declares that id. Renaming or
     * removing the id in XML breaks the matching line here.
     */
    public static final int btnAddCustomFont = R.id.btnAddCustomFont;
    public static final int btnBack = R.id.btnBack;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClearSearch = R.id.btnClearSearch;
    public static final int btnGrantPermission = R.id.btnGrantPermission;
    public static final int btnIndicator = R.id.btnIndicator;
    public static final int btnLayAddCustomFont = R.id.btnLayAddCustomFont;
    public static final int btnLayerThumb = R.id.btnLayerThumb;
    public static final int btnLoadMore = R.id.btnLoadMore;
    public static final int btnSearchFont = R.id.btnSearchFont;
    public static final int btnTutorialVideo = R.id.btnTutorialVideo;
    public static final int childRecyclerView = R.id.childRecyclerView;
    /**
     * An id can appear in several layouts, and findViewById returns the first match in the subtree
     * it searches. The same int can therefore find different views depending on which root is
     * searched.
     */
    public static final int container = R.id.container;
    public static final int emptyView = R.id.emptyView;
    public static final int errorProgressBar = R.id.errorProgressBar;
    public static final int errorView = R.id.errorView;
    public static final int freeLabel = R.id.freeLabel;
    public static final int imgBrandingLogo = R.id.imgBrandingLogo;
    public static final int imgDownloadNewFont = R.id.imgDownloadNewFont;
    public static final int imgFontSample = R.id.imgFontSample;
    public static final int imgGboard = R.id.imgGboard;
    public static final int imgInstallYouOwn = R.id.imgInstallYouOwn;
    public static final int imgSamsung = R.id.imgSamsung;
    public static final int imgScale = R.id.imgScale;
    public static final int imgSwift = R.id.imgSwift;
    public static final int labelError = R.id.labelError;
    public static final int layFilterList = R.id.layFilterList;
    public static final int lay_popup_card_view = R.id.lay_popup_card_view;
    public static final int layoutFHostFragment = R.id.layoutFHostFragment;
    public static final int linearExpandable = R.id.linearExpandable;
    public static final int listAllFont = R.id.listAllFont;
    public static final int listDownloadFont = R.id.listDownloadFont;
    public static final int menu_add_new = R.id.menu_add_new;
    public static final int menu_save = R.id.menu_save;
    public static final int ob_font_loadMore = R.id.ob_font_loadMore;
    public static final int obfontclickView = R.id.obfontclickView;
    public static final int obfontlayoutFHostFront = R.id.obfontlayoutFHostFront;
    public static final int proLabel = R.id.proLabel;
    public static final int progressBar = R.id.progressBar;
    public static final int rootView = R.id.rootView;
    public static final int searchIP = R.id.searchIP;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int swipeRefresh_searchTag = R.id.swipeRefresh_searchTag;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tagItemLay = R.id.tagItemLay;
    public static final int tagName = R.id.tagName;
    /**
     * This is the app's own R.id.text1, not android.R.id.text1, so a view declared with the
     * platform id does not match it.
     */
    public static final int text1 = R.id.text1;
    public static final int toolBarTitle = R.id.toolBarTitle;
    public static final int txtAppTitle = R.id.txtAppTitle;
    public static final int txtFontFamilyName = R.id.txtFontFamilyName;
    public static final int txtFontFamilySize = R.id.txtFontFamilySize;
    public static final int txtProgress = R.id.txtProgress;
    /**
     * The three txt_op fields are separate ids, and each needs its own lookup and listener.
     */
    public static final int txt_op_default = R.id.txt_op_default;
    public static final int txt_op_sort_AZ = R.id.txt_op_sort_AZ;
    public static final int txt_op_sort_ZA = R.id.txt_op_sort_ZA;
    public static final int viewPager = R.id.viewPager;
}
