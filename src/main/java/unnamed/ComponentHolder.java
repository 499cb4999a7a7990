package unnamed;

/**
 * The parts a component is built from; ValueFactory.create casts each to its type.
 */
public class ComponentHolder {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object requestSettings;
    public Object transformSettings;
    public Object callbackSet;
}
