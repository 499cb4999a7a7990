/*
 * TaskBase subtype that passes its context and active flag unchanged to TaskBase.
 */
package unnamed;

public class DefaultPanel extends TaskBase implements ValueProvider {
    public DefaultPanel(Qi context, boolean active) {
        super(context, active);
    }
}
