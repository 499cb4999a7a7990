/*
 * Extends ActivityResultOwner with access to a SavedStateStore registry.
 */
package unnamed;

public interface SavedStateOwner extends ActivityResultOwner {

    public SavedStateStore getSavedStateRegistry();
}
