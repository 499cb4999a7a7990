package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_ImmersiveAppCompatActivity;

/**
 * Hides the system bars of the collage screen again (message hideUiMessage) a moment after it
 * regains focus, since a dialog or the shade brings them back.
 */
public final class ImmersiveModeHandler extends Handler {
    public final ObCollageGrid_ImmersiveAppCompatActivity activity;

    public ImmersiveModeHandler(ObCollageGrid_ImmersiveAppCompatActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ObCollageGrid_ImmersiveAppCompatActivity.hideUiMessage
                && !this.activity.isFinishing() && this.activity.getWindow() != null) {
            // the same flags the screen sets in onCreate and onResume
            this.activity.getWindow().getDecorView().setSystemUiVisibility(3332);
        }
    }
}
