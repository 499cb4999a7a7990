/*
 * Three R.string ids held as static constants; being abstract, the class is read through its
 * static fields rather than instantiated.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Header strings of the collage grid gradient list.
 */
public abstract class StringResources {
    public static final int ob_collage_grid_custom_gradient = R.string.ob_collage_grid_custom_gradient;
    public static final int ob_collage_grid_linear_gradients = R.string.ob_collage_grid_linear_gradients;
    public static final int ob_collage_grid_radial_gradients = R.string.ob_collage_grid_radial_gradients;
}
