/*
 * Combines BaseContract and NamedListObserver into one interface without adding members.
 */
package unnamed;

public interface CompositeContract extends BaseContract, NamedListObserver {
}
