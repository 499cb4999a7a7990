/*
 * Abstract base whose only content is the Cloneable marker, so subclasses can call super.clone()
 * without CloneNotSupportedException.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {}
