/*
 * Builds "no ModelLoader found" messages in three ways: from a model instance, from a loader list
 * that none of whose loaders handle the instance, or from a model class and data class pair.
 */
package unnamed;

import java.util.List;

public final class NoModelLoaderException extends InvalidStateException {
    public NoModelLoaderException(Object model) {
        // Calls getClass on model, so a null model throws NullPointerException here.
        super("Failed to find any ModelLoaders registered for model class: " + model.getClass());
    }

    public <M> NoModelLoaderException(M m, List<ModelLoader<M, ?>> list) {
        // The list and the model instance both appear in the message through their string forms.
        super("Found ModelLoaders for model class: " + list + ", but none that handle this specific model instance: " + m);
    }

    public NoModelLoaderException(Class<?> cls, Class<?> cls2) {
        super("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
    }
}
