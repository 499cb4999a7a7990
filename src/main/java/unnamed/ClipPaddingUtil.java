/*
 * Exposes a static helper that reports whether a view group clips its children to its padding.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ClipPaddingUtil {
   public static boolean getClipToPadding(ViewGroup viewGroup) {
      return viewGroup.getClipToPadding();
   }
}
