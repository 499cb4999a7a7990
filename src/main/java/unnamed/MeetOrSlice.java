/*
 * Enum with two constants, meet and slice, at ordinals 0 and 1.
 */
package unnamed;

public enum MeetOrSlice {

    meet, slice
}
