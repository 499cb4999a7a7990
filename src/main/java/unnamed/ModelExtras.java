package unnamed;

/** Extra values handed to a model factory when it creates a model. */
public abstract class ModelExtras {
}
