/*
 * Abstract component type that adds no members to BaseComponent.
 */
package unnamed;

public abstract class BaseDialog extends BaseComponent {
}
