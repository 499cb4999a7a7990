/*
 * Click handler that turns its mode into a fill-colour option on the owner's listener: mode 0
 * sends 2, mode 1 sends 3, and any other mode sends 1.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener2 implements View.OnClickListener {

	public final int mode;
	public final DesignItemAdapter owner;

	public ModeClickListener2(DesignItemAdapter owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	public void onClick(View view) {
		switch (mode) {
			case 0: {
				// The listener is read at click time, so one set after construction is used. A
				// null listener makes the click do nothing.
				PlayerListener listener = (PlayerListener) this.owner.listener;
				if (listener != null) {
					listener.onFillColorOption(2);
				}
				break;
			}
			case 1: {
				PlayerListener listener = (PlayerListener) this.owner.listener;
				if (listener != null) {
					listener.onFillColorOption(3);
				}
				break;
			}
			default: {
				PlayerListener listener = (PlayerListener) this.owner.listener;
				if (listener != null) {
					listener.onFillColorOption(1);
				}
			}
		}
	}
}
