/*
 * Static pass-throughs to a ViewGroup's nested scroll axes and transition-group flag; each method
 * forwards to the given group without checks, so a null group throws.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
  public static int getNestedScrollAxes(ViewGroup group) {
    return group.getNestedScrollAxes();
  }

  public static boolean isTransitionGroup(ViewGroup viewGroup) {
    return viewGroup.isTransitionGroup();
  }

  public static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
    viewGroup.setTransitionGroup(isTransitionGroup);
  }
}
