package unnamed;

import android.view.View;

/**
 * Click that hands a row's value to its list's listener. Kind 8: the overlay on the selected
 * filter of the filter tools list reports that filter again, so the host can open its options.
 */
public final class ValueClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final String value;

    public ValueClickListener(int kind, Object owner, String value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                TabAdapterSecond adapter = (TabAdapterSecond) owner;
                if (adapter.overlayHelper != null) {
                    adapter.overlayHelper.onTabSelect(value);
                }
                return;
            }
            default:
        }
    }
}
