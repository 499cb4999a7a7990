/*
 * Click listener that sends an option code to the color callback of the SvgColorFragment reached
 * through the adapter's host. Type 0 sends 2. Type 1 sends 4 and then resets the adapter's
 * selected position. Any other type sends 1.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 and 1 have their own branches; every other value, including
     * negatives, takes the default branch.
     */
    public final int type;
    public final OptionListAdapter adapter;

    public ActionClickListener3(OptionListAdapter adapter, int i) {
        this.type = i;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The host must be a DelegatingCallback whose target is an SvgColorFragment, or
                // these casts throw ClassCastException. A null host makes the click do nothing.
                DelegatingCallback DelegatingCallback = (DelegatingCallback) this.adapter.host;
                if (DelegatingCallback != null) {
                    PlayerListener playerListener = ((SvgColorFragment) DelegatingCallback.target).colorCallback;
                    if (playerListener != null) {
                        playerListener.onSvgColorOption(2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                OptionListAdapter adapter = this.adapter;
                DelegatingCallback DelegatingCallback2 = (DelegatingCallback) adapter.host;
                if (DelegatingCallback2 != null) {
                    PlayerListener colorCallback = ((SvgColorFragment) DelegatingCallback2.target).colorCallback;
                    if (colorCallback != null) {
                        colorCallback.onSvgColorOption(4);
                    }
                    // Runs whenever the host exists, even when the callback is null. -2 can match
                    // no row index, and notifyDataSetChanged rebinds the rows so none shows as
                    // selected.
                    adapter.selectedPosition = -2;
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                DelegatingCallback DelegatingCallback3 = (DelegatingCallback) this.adapter.host;
                if (DelegatingCallback3 != null) {
                    PlayerListener colorCallback = ((SvgColorFragment) DelegatingCallback3.target).colorCallback;
                    if (colorCallback != null) {
                        colorCallback.onSvgColorOption(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
