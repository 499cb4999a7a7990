package unnamed;

/**
 * A registered model loader (ImageLoader2's loader registry role): the model and data classes it
 * handles and the factory that builds it.
 */
public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final SourceFactory factory;

    public LoaderEntry(Class modelClass, Class dataClass, SourceFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
