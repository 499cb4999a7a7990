package unnamed;

import java.util.List;

/**
 * Told when a picker's list has been loaded.
 */
public interface ImagePickerCallback {
    void onListReady(List list);
}
