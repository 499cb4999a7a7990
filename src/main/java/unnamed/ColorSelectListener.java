package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * A colour picked in a colour list or picker dialog. Kind 1: the photo tint of a PhotoFragment,
 * at the current tint intensity. Kind 12: the collage background of the colour sheet's collage
 * screen.
 */
public final class ColorSelectListener {
    public final Object owner;
    public final int kind;

    public ColorSelectListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onColorSelected(int color) {
        switch (kind) {
            case 1:
                ((PhotoFragment) owner).onColorSelect(color, ActivityUtils.tintIntensity);
                break;
            case 12: {
                CollageColorBottomSheet sheet = (CollageColorBottomSheet) owner;
                CollageConfig.selectedColor = color;
                if (sheet.context instanceof ObCollageGrid_CollageActivity) {
                    ((ObCollageGrid_CollageActivity) sheet.context).setPatternColor(color);
                }
                break;
            }
            default:
                break;
        }
    }
}
