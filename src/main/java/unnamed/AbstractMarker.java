/*
 * Abstract marker type: extends BaseLayer and adds no members of its own.
 */
package unnamed;

public abstract class AbstractMarker extends BaseLayer {
}
