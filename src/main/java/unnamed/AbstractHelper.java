/*
 * Abstract class with no members, adding nothing beyond Object.
 */
package unnamed;

public abstract class AbstractHelper {
}
