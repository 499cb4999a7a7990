/*
 * Holds only int constants, one per view id, and has no methods or state. Each value is taken from
 * the generated resource class, so the set of ids here can only name ids that the layouts define.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Holder of the app's view ids that these screens read under this name; each equals the R field
 * of the same name.
 */
public final class PatternIdRes {
    /**
     * Fields are kept in character-code order, so the two names that start with a capital letter
     * sort ahead of every lower-case name.
     */
    public static final int ImageShape = R.id.ImageShape;
    public static final int ImageSrc = R.id.ImageSrc;
    public static final int backImage = R.id.backImage;
    public static final int bannerAdView = R.id.bannerAdView;
    public static final int btnAdjustment = R.id.btnAdjustment;
    public static final int btnAntiClockWiseRotate = R.id.btnAntiClockWiseRotate;
    public static final int btnBackground = R.id.btnBackground;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClockWiseRotate = R.id.btnClockWiseRotate;
    public static final int btnLoadMore = R.id.btnLoadMore;
    public static final int btnShape = R.id.btnShape;
    public static final int cardCanvasColorPicker = R.id.cardCanvasColorPicker;
    public static final int cardColorPicker = R.id.cardColorPicker;
    public static final int cardTrans = R.id.cardTrans;
    public static final int editorLayer = R.id.editorLayer;
    public static final int emptyView = R.id.emptyView;
    public static final int errorProgressBar = R.id.errorProgressBar;
    public static final int errorView = R.id.errorView;
    /**
     * Names keep the resource's own spelling, underscores included, because each must match an
     * R.id field exactly. An id renamed or removed in the layouts makes this class fail to
     * compile.
     */
    public static final int frm_mask_animated = R.id.frm_mask_animated;
    public static final int imgPattern = R.id.imgPattern;
    public static final int imgSelectRight = R.id.imgSelectRight;
    public static final int labelError = R.id.labelError;
    public static final int layCardMain = R.id.layCardMain;
    public static final int layColor = R.id.layColor;
    public static final int layDefaultBorder = R.id.layDefaultBorder;
    public static final int laySelectTransColor = R.id.laySelectTransColor;
    public static final int layTransBorder = R.id.layTransBorder;
    /**
     * layoutFHostFront comes after layTransBorder because comparison is by character code: capital
     * T (84) sorts before lower-case o (111).
     */
    public static final int layoutFHostFront = R.id.layoutFHostFront;
    public static final int loadFragment = R.id.loadFragment;
    public static final int loadMore = R.id.loadMore;
    public static final int patternList = R.id.patternList;
    public static final int proLabelCanvasColorPicker = R.id.proLabelCanvasColorPicker;
    public static final int proLabelSolidColorPicker = R.id.proLabelSolidColorPicker;
    public static final int progressBar = R.id.progressBar;
    public static final int save = R.id.save;
    public static final int tabLayout = R.id.tabLayout;
    public static final int transShape = R.id.transShape;
    public static final int txtAppTitle = R.id.txtAppTitle;
    public static final int txtProgressIndicator = R.id.txtProgressIndicator;
    public static final int txtValue = R.id.txtValue;
    public static final int uiControl = R.id.uiControl;
    public static final int viewpager = R.id.viewpager;
}
