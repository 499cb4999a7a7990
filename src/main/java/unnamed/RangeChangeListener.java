/*
 * Callback told that the given RangeSeekBar's range changed.
 */
package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface RangeChangeListener {
    void onRangeChanged(RangeSeekBar image);
}
