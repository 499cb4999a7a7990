/*
 * Gathers the collage grid drawable resource ids as constants, each equal to the app's R.drawable
 * field of the same name, so code in this package can name them through one class. The class has
 * only these static fields and a private constructor, so it is never instantiated.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Drawables of the collage grid screen: ratio icons and dialog icons. */
public final class RDrawable {
    /**
     * Each value is a resource id, not a Drawable. Pass it to a resource lookup such as
     * ContextCompat.getDrawable or ImageView.setImageResource to get the image.
     */
    public static final int ob_collage_grid_custom = R.drawable.ob_collage_grid_custom;
    public static final int ob_collage_grid_ic_coll_border_radius = R.drawable.ob_collage_grid_ic_coll_border_radius;
    public static final int ob_collage_grid_ic_coll_img_space = R.drawable.ob_collage_grid_ic_coll_img_space;
    /**
     * The constants sort as text, so social_media_10 to social_media_19 come before
     * social_media_2. Declaration order has no effect on any value, so new entries can go
     * anywhere.
     */
    public static final int ob_collage_grid_social_media_1 = R.drawable.ob_collage_grid_social_media_1;
    public static final int ob_collage_grid_social_media_10 = R.drawable.ob_collage_grid_social_media_10;
    public static final int ob_collage_grid_social_media_11 = R.drawable.ob_collage_grid_social_media_11;
    /**
     * The _v2 suffix is part of the R field name and must be kept exactly. Without it the constant
     * no longer matches a field and the class will not compile.
     */
    public static final int ob_collage_grid_social_media_12_v2 = R.drawable.ob_collage_grid_social_media_12_v2;
    public static final int ob_collage_grid_social_media_13_v2 = R.drawable.ob_collage_grid_social_media_13_v2;
    public static final int ob_collage_grid_social_media_14 = R.drawable.ob_collage_grid_social_media_14;
    public static final int ob_collage_grid_social_media_16 = R.drawable.ob_collage_grid_social_media_16;
    public static final int ob_collage_grid_social_media_17 = R.drawable.ob_collage_grid_social_media_17;
    public static final int ob_collage_grid_social_media_18 = R.drawable.ob_collage_grid_social_media_18;
    public static final int ob_collage_grid_social_media_19 = R.drawable.ob_collage_grid_social_media_19;
    public static final int ob_collage_grid_social_media_2 = R.drawable.ob_collage_grid_social_media_2;
    public static final int ob_collage_grid_social_media_20 = R.drawable.ob_collage_grid_social_media_20;
    public static final int ob_collage_grid_social_media_21 = R.drawable.ob_collage_grid_social_media_21;
    public static final int ob_collage_grid_social_media_22 = R.drawable.ob_collage_grid_social_media_22;
    public static final int ob_collage_grid_social_media_23 = R.drawable.ob_collage_grid_social_media_23;
    public static final int ob_collage_grid_social_media_24 = R.drawable.ob_collage_grid_social_media_24;
    public static final int ob_collage_grid_social_media_25 = R.drawable.ob_collage_grid_social_media_25;
    public static final int ob_collage_grid_social_media_26 = R.drawable.ob_collage_grid_social_media_26;
    public static final int ob_collage_grid_social_media_27 = R.drawable.ob_collage_grid_social_media_27;
    public static final int ob_collage_grid_social_media_28 = R.drawable.ob_collage_grid_social_media_28;
    public static final int ob_collage_grid_social_media_29 = R.drawable.ob_collage_grid_social_media_29;
    public static final int ob_collage_grid_social_media_3 = R.drawable.ob_collage_grid_social_media_3;
    public static final int ob_collage_grid_social_media_4 = R.drawable.ob_collage_grid_social_media_4;
    public static final int ob_collage_grid_social_media_5 = R.drawable.ob_collage_grid_social_media_5;
    public static final int ob_collage_grid_social_media_6 = R.drawable.ob_collage_grid_social_media_6;
    public static final int ob_collage_grid_social_media_7 = R.drawable.ob_collage_grid_social_media_7;
    public static final int ob_collage_grid_social_media_8 = R.drawable.ob_collage_grid_social_media_8;
    public static final int ob_collage_grid_social_media_9 = R.drawable.ob_collage_grid_social_media_9;
    /**
     * The standard set follows the same pattern as the social_media set. Every value is fixed by
     * the resource build, so an id saved to storage may point elsewhere after the app is rebuilt.
     */
    public static final int ob_collage_grid_standard_1 = R.drawable.ob_collage_grid_standard_1;
    public static final int ob_collage_grid_standard_2 = R.drawable.ob_collage_grid_standard_2;
    public static final int ob_collage_grid_standard_3 = R.drawable.ob_collage_grid_standard_3;
    public static final int ob_collage_grid_standard_4 = R.drawable.ob_collage_grid_standard_4;
    public static final int ob_collage_grid_standard_5 = R.drawable.ob_collage_grid_standard_5;
    public static final int ob_collage_grid_standard_6 = R.drawable.ob_collage_grid_standard_6;
    public static final int ob_collage_grid_standard_7 = R.drawable.ob_collage_grid_standard_7;

    /**
     * Private and empty, since every member is static; nothing calls it.
     */
    private RDrawable() {
    }
}
