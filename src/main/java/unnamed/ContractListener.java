/*
 * Marker interface that adds no members to Listener.
 */
package unnamed;

public interface ContractListener extends Listener {}
