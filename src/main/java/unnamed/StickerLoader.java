/*
 * Contract for loading a sticker resource by id and theme, naming its result class and disposing
 * of it.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface StickerLoader {
    Class getResourceClass();

    Object load(Resources resources, int stickerId, Resources.Theme theme);

    void dispose(Object sticker) throws IOException;
}
