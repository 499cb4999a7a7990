/*
 * Immutable bundle that groups the four value sources with one component's request settings,
 * transform settings and callbacks, so they travel together as a single argument.
 */
package unnamed;

/**
 * A component built from its four sources, its request and transform settings and its callbacks.
 */
public final class ComponentBundle {
    public final ValueSource firstSource;
    public final ValueSource secondSource;
    public final ValueSource thirdSource;
    public final ValueSource fourthSource;
    public final RequestSettings requestSettings;
    public final TransformSettings transformSettings;
    public final CallbackSet callbackSet;

    /**
     * Stores each argument as given, with no null checks, so callers are responsible for the
     * validity of every part.
     */
    public ComponentBundle(ValueSource firstSource, ValueSource secondSource, ValueSource thirdSource, ValueSource fourthSource,
                           RequestSettings requestSettings, TransformSettings transformSettings, CallbackSet callbackSet) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.requestSettings = requestSettings;
        this.transformSettings = transformSettings;
        this.callbackSet = callbackSet;
    }
}
