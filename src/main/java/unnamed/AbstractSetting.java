/*
 * Abstract base that adds nothing to BaseComponent2, so subclasses supply all behaviour.
 */
package unnamed;

public abstract class AbstractSetting extends BaseComponent2 {
}
