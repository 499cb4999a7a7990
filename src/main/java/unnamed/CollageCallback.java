/*
 * Applies a chosen collage background to the held activity, either an image path as an IMAGE
 * background or a pattern name as a PATTERN background. The static background type is set before
 * the matching setter is called.
 */
package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class CollageCallback implements ResultListener {
    public final ObCollageGrid_CollageActivity activity;

    public CollageCallback(ObCollageGrid_CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLiveDataChanged(Object result) {
        // The result must be a String path; any other type throws ClassCastException here.
        String imagePath = (String) result;
        String backgroundType = "IMAGE";
        ObCollageGrid_CollageActivity activity = this.activity;
        ObCollageGrid_CollageActivity.applyBackgroundType(backgroundType);
        activity.setImageBackground(imagePath);
    }

    public void onPatternChosen(String result) {
        String backgroundType = "PATTERN";
        ObCollageGrid_CollageActivity activity = this.activity;
        ColorDefaults.label = result;
        ObCollageGrid_CollageActivity.applyBackgroundType(backgroundType);
        activity.setPatternBackground(result);
    }
}
