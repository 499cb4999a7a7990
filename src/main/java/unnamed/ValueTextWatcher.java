/*
 * Watches one of four color inputs of a ColorPickerFragment, chosen by index: 0 is red, 1 green, 2
 * blue, and any other value the hex input. Before each edit it cancels the fragment's pending
 * input runnable and, when trackFocusedInput is on, records which input is being typed in. After
 * each edit the RGB cases parse, clamp and store their channel before
 * ColorPickerFragment.applyInputValues runs, while the hex case calls it straight away.
 * onTextChanged does nothing in any case.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValueTextWatcher implements TextWatcher {
    /**
     * Fixed at construction, so each input needs its own watcher.
     */
    public final int index;
    public final ColorPickerFragment owner;

    public ValueTextWatcher(final ColorPickerFragment _owner, final int _index) {
        index = _index;
        owner = _owner;
    }

    @Override
    public void beforeTextChanged(final CharSequence _s, final int _start,
                                  final int _count, final int _after) {
        // Every case first removes any pending inputRunnable from inputHandler, skipped when
        // either is null, so that runnable does not run unless it is posted again.
        switch (index) {
            default:
                if (owner.inputHandler != null && owner.inputRunnable != null) {
                    owner.inputHandler.removeCallbacks(
                            owner.inputRunnable);
                }

                // focusedInput changes only while trackFocusedInput is true; otherwise it keeps
                // the input it already pointed to.
                if (owner.trackFocusedInput) {
                    owner.focusedInput =
                            owner.hexInput;
                }
                break;
            case 0:
                if (owner.inputHandler != null && owner.inputRunnable != null) {
                    owner.inputHandler.removeCallbacks(
                            owner.inputRunnable);
                }

                if (owner.trackFocusedInput) {
                    owner.focusedInput =
                            owner.redInput;
                }
                break;
            case 1:
                if (owner.inputHandler != null && owner.inputRunnable != null) {
                    owner.inputHandler.removeCallbacks(
                            owner.inputRunnable);
                }

                if (owner.trackFocusedInput) {
                    owner.focusedInput =
                            owner.greenInput;
                }
                break;
            case 2:
                if (owner.inputHandler != null && owner.inputRunnable != null) {
                    owner.inputHandler.removeCallbacks(
                            owner.inputRunnable);
                }

                if (owner.trackFocusedInput) {
                    owner.focusedInput =
                            owner.blueInput;
                }
                break;
        }

    }

    @Override
    public void onTextChanged(final CharSequence _s, final int _start,
                              final int _before, final int _count) {
        // Every case is empty; all the work happens in afterTextChanged.
        switch (index) {
            default:
                break;

            case 0:
                break;

            case 1:
                break;

            case 2:
                break;
        }
    }

    @Override
    public void afterTextChanged(final Editable _editable) {
        switch (index) {
            default:
                // The hex case stores no value here before applyInputValues runs.
                ColorPickerFragment.applyInputValues(owner);
                break;
            case 0:
                if (_editable != null) {
                    // Integer.parseInt needs digits-only text that fits an int, and other text
                    // makes it throw NumberFormatException. The parsed number passes through
                    // BorderSettings.clamp before it is stored.
                    if (!_editable.toString().isEmpty()) {
                        final ColorPickerFragment fragment = owner;
                        fragment.redValue = BorderSettings.clamp(
                                Integer.parseInt(_editable.toString()));
                    } else {
                        // Empty text sets the channel to 0 directly, without clamp: clearing the
                        // red field gives redValue 0.
                        owner.redValue = 0;
                    }
                } else {
                    owner.redValue = 0;
                }
                // applyInputValues runs after the channel is stored, so it sees the new value.
                ColorPickerFragment.applyInputValues(owner);
                break;
            case 1:
                if (_editable != null) {
                    if (!_editable.toString().isEmpty()) {
                        final ColorPickerFragment fragment = owner;
                        // Same parse-and-clamp rule as red, applied to green.
                        fragment.greenValue = BorderSettings.clamp(
                                Integer.parseInt(_editable.toString()));
                    } else {
                        owner.greenValue = 0;
                    }
                } else {
                    owner.greenValue = 0;
                }
                ColorPickerFragment.applyInputValues(owner);
                break;
            case 2:
                if (_editable != null) {
                    if (!_editable.toString().isEmpty()) {
                        final ColorPickerFragment fragment = owner;
                        // Same parse-and-clamp rule as red, applied to blue.
                        fragment.blueValue = BorderSettings.clamp(
                                Integer.parseInt(_editable.toString()));
                    } else {
                        owner.blueValue = 0;
                    }
                } else {
                    owner.blueValue = 0;
                }
                ColorPickerFragment.applyInputValues(owner);
                break;
        }
    }
}
