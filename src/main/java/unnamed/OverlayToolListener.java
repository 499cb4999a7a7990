package unnamed;

/**
 * Lets the overlay panel's Opacity and Flip tabs (which report through PlayerListener) reach the
 * overlay editor's EditorToolListener: the "Opacity" extra becomes onOpacityChange, flip code 1
 * the horizontal flip and code 2 the vertical one.
 */
public final class OverlayToolListener implements PlayerListener {
    public final EditorToolListener tool;

    public OverlayToolListener(EditorToolListener tool) {
        this.tool = tool;
    }

    @Override
    public void onAdjustmentChanged(int value, String text) {
        if ("Opacity".equals(text)) {
            tool.onOpacityChange(value);
        }
    }

    @Override
    public void onFlipClick(int value) {
        if (value == 1) {
            tool.btnFlipHorizontal();
        } else if (value == 2) {
            tool.btnFlipVertical();
        }
    }

    @Override
    public void onSubtitleChanged() {
    }

    @Override
    public void onBorderToggled(boolean enabled) {
    }

    @Override
    public void onPositionChanged(int value) {
    }

    @Override
    public void onErrorCode(int value) {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onProgressChanged(int value) {
    }

    @Override
    public void onSelectionChanged(int value) {
    }
}
