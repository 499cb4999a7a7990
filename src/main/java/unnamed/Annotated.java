/*
 * Exposes a list of annotations through a single getter.
 */
package unnamed;

import java.util.List;

public interface Annotated {
   public List getAnnotations();
}
