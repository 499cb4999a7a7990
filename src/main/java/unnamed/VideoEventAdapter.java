package unnamed;

/**
 * Listener of the custom gradient picker. Kind 4: a gradient made for the border in
 * GradientColorFragment is applied through the fragment's colour panel and selected in its list.
 */
public final class VideoEventAdapter implements FontActionListener {
    public final Object target;
    public final int kind;

    public VideoEventAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(OS preset, int isFree) {
        if (kind != 4 || preset.getColorArray() == null || preset.getColorArray().length == 0) {
            return;
        }
        GradientColor gradient = new GradientColor();
        gradient.setAngle((float) preset.getAngle());
        gradient.setGradientRadius(preset.getGradientRadius());
        gradient.setGradientType(preset.getGradientType());
        gradient.setColorList(AppUtils.toColorStrings(preset.getColorArray()));
        gradient.setIsFree(isFree);
        GradientColorFragment fragment = (GradientColorFragment) target;
        if (fragment.colorPanel != null) {
            fragment.colorPanel.onGradientChanged(gradient);
        }
        if (fragment.adapter != null) {
            fragment.adapter.setSelectedGradient(gradient);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPickCancelled() {
    }
}
