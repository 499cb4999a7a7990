// Stand-in for RangeSeekBar's SeekBarState (com.jaygoo.widget, JitPack only), used because that
// library is not served by the Maven registry: the value of one thumb.
package com.jaygoo.widget;

public class SeekBarState {
    public float value;
}
