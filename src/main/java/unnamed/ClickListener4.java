package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * A unit row of the collage size popup: index 0 pixels, 1 centimetres, 2 millimetres, 3 inches.
 * Selecting one converts the entered size to that unit and closes the popup.
 */
public final class ClickListener4 implements View.OnClickListener {
    public final ClickDispatcher2 dispatcher;
    public final PopupWindow popupWindow;
    public final int index;

    public ClickListener4(ClickDispatcher2 dispatcher, PopupWindow popupWindow, int index) {
        this.dispatcher = dispatcher;
        this.popupWindow = popupWindow;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        ObCollageGrid_CollageActivity activity = (ObCollageGrid_CollageActivity) dispatcher.target;
        int[] units = {R.id.txt_pixel, R.id.txt_centimeters, R.id.txt_millimeters, R.id.txt_inches};
        ObCollageGrid_CollageActivity.selectUnit(activity, units[index]);
        ObCollageGrid_CollageActivity.convertUnits(activity);
        activity.updateUnitLabels();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
