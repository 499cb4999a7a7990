/*
 * Empty abstract base that implements HolderContract and leaves every part of that contract to
 * subclasses.
 */
package unnamed;

public abstract class AbstractHolder implements HolderContract {
}
