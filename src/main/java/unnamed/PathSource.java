/*
 * Observer that can also supply a Path when asked.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource extends NamedListObserver {
	Path getPath();
}
