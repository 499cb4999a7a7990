/*
 * Abstract ContextWrapper built with no base context, plus a static check that returns early when
 * the context's resources are ThemedResources2; neither path changes any state.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {

  public static final Object EMPTY = null;

  protected ThemedContextWrapper() {
    super(null);
  }

  public static void checkResources(Context context) {
    if (context.getResources() instanceof ThemedResources2) {
      return;
    }

    context.getResources();
    int sdkVersion = ResourceSupport.sdkVersion;
    return;
  }
}
