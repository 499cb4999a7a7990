/*
 * Android Handler whose behaviour is picked by the constructor that ran. The no-argument one
 * handles dialog messages, and the activity one reapplies system UI visibility flags on the
 * activity's decor view. The activity is held weakly, so a pending message does not keep a
 * finished activity alive, and a collected activity makes the message do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_ImmersiveAppCompatActivity;

import java.lang.ref.WeakReference;

public final class WeakActivityHandler extends Handler {
    // 0: dialog button messages, 1: re-applies immersive mode to the activity
    public final int mode;
    public WeakReference activityRef;

    public WeakActivityHandler() {
        mode = 0;
    }

    public WeakActivityHandler(ObCollageGrid_ImmersiveAppCompatActivity activity) {
        super();
        mode = 1;
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                // A what of 1 dismisses the dialog carried in obj; -3 to -1 call obj as a click
                // listener with what as the button code; other values are ignored.
                switch (msg.what) {
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;

                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener)msg.obj).onClick((DialogInterface)activityRef.get(), msg.what);
                        break;
                }
                break;

            default:
                ObCollageGrid_ImmersiveAppCompatActivity activity = (ObCollageGrid_ImmersiveAppCompatActivity) activityRef.get();
                if (activity != null) {
                    // immersive full-screen system UI flags
                    activity.getWindow().getDecorView().setSystemUiVisibility(3332);
                }
        }
    }
}
