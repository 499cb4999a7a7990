/*
 * Collects layout view ids as compile-time constants in an abstract class that is never
 * instantiated, so other code can refer to them through this class; each value is copied from the
 * generated R.id class.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * View ids that the sticker loading card looks up.
 */
public abstract class StickerIds {
    public static final int freeTag = R.id.freeTag;
    public static final int ic_pro_tag = R.id.ic_pro_tag;
    public static final int imgBrandingLogo = R.id.imgBrandingLogo;
    public static final int mainCardView = R.id.mainCardView;
    public static final int progressBar = R.id.progressBar;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int stickerPreview = R.id.stickerPreview;
    public static final int stickerThumb = R.id.stickerThumb;
}
