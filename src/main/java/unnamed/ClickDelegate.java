/*
 * Click listener whose type chooses the value passed to the adapter's PlayerListener: type 0 sends
 * onBufferingChanged(2), and any other type sends 1.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final int type;
    public final TextStyleAdapter adapter;

    public ClickDelegate(TextStyleAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        TextStyleAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                PlayerListener listener;
                // The listener is read from the adapter at click time and cast to PlayerListener;
                // when it is null the click has no effect.
                listener = (PlayerListener) adapter.listener;
                if (listener != null) {
                    listener.onBufferingChanged(2);
                    return;
                }
                return;
            default:
                PlayerListener listener2;
                listener2 = (PlayerListener) adapter.listener;
                if (listener2 != null) {
                    listener2.onBufferingChanged(1);
                    return;
                }
                return;
        }
    }
}
