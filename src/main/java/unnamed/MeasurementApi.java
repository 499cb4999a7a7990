/*
 * Joins ValueListener and StateListener2 into one interface with no members of its own.
 */
package unnamed;

public interface MeasurementApi extends ValueListener, StateListener2 {
}
