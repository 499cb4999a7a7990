/*
 * On each click it reads the host adapter's listener at that moment and casts it to
 * PlayerListener; when set, the listener gets buffering value 2 for mode 0 or 1 for any other
 * mode, and a null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that passes a mode-dependent value to the host's listener.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final DesignItemAdapter host;

    public ModeClickListener(DesignItemAdapter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PlayerListener listener = (PlayerListener) host.listener;
                if (listener != null) listener.onBufferingChanged(2);
                break;
            default:
                PlayerListener hostListener = (PlayerListener) host.listener;
                if (hostListener != null) hostListener.onBufferingChanged(1);
                break;
        }
    }
}
