/*
 * Declares no members; implementing it means implementing ValueProvider.
 */
package unnamed;

public interface BaseMarker extends ValueProvider {

}
