package unnamed;

/**
 * View ids of the material design library's bottom sheet.
 */
public final class DesignIds {
    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
}
