/*
 * Abstract view base that is also a value and state listener, leaving applyValue to subclasses.
 */
package unnamed;

public abstract class OptionPanelBase extends BaseView implements ValueListener, StateListener2 {

    public abstract void applyValue(int result);
}
