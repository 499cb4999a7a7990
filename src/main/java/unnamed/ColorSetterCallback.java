/*
 * Function callback that stores the received GridTouchListener as the target grid view's touch
 * listener and returns null. Every onClickType value takes this same action.
 */
package unnamed;

public final class ColorSetterCallback implements ResultFunction {
    public final int onClickType;
    public final GridCollageView target;

    public ColorSetterCallback(GridCollageView regularGridView, int i) {
        this.onClickType = i;
        target = regularGridView;
    }

    @Override
    public final Object invoke(Object listener) {
        int i = this.onClickType;
        // The argument must be a GridTouchListener or null; anything else throws
        // ClassCastException.
        GridTouchListener touchListener = (GridTouchListener) listener;
        switch (i) {
            case 0:
                this.target.touchListener = touchListener;
                return null;
            case 1:
                this.target.touchListener = touchListener;
                return null;
            default:
                this.target.touchListener = touchListener;
                return null;
        }
    }
}
