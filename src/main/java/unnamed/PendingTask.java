package unnamed;

/**
 * Work that waits on a save or a download: the image was saved, the network failed, or the loaded
 * typefaces can now be applied or stored.
 */
public interface PendingTask {
    void onImageSaved();

    void onNetworkError(ConfigHolder configHolder);

    void applyTypefacesOrSave();
}
