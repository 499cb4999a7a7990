package unnamed;

import android.view.View;

/**
 * Clicks on the fixed options row of the text colour list (OptionListAdapter kind 0): variant 0 is
 * the canvas colour picker, 1 the colour picker. The codes are those of the other colour lists:
 * 2 canvas picker, 1 colour picker.
 */
public final class TextOptionClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final int variant;

    public TextOptionClickListener(OptionListAdapter adapter, int variant) {
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0's host is the Wrapper around its ColorOptionFragment.
        Wrapper wrapper = (Wrapper) this.adapter.host;
        if (wrapper == null) {
            return;
        }
        PlayerListener listener = ((ColorOptionFragment) wrapper.value).colorListener;
        if (listener != null) {
            listener.onAudioSessionChanged(this.variant == 0 ? 2 : 1);
        }
    }
}
