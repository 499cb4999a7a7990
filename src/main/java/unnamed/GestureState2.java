/*
 * Bundles the tracking state of one gesture for a view: context, action listener, two pointer
 * queues, a velocity tracker, a fling scale and pointer IDs.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

public final class GestureState2 {

  public final Context context;

  public final ViewActionListener listener;

  public final PointerQueue primaryQueue;

  public final PointerQueue secondaryQueue;

  public VelocityTracker velocityTracker;

  public float flingScale;

  /**
   * -1 marks that no pointer is assigned; the secondary and tertiary IDs start with the same
   * value.
   */
  public int activePointerId = -1;

  public int secondaryPointerId = -1;

  public int tertiaryPointerId = -1;

  public final int[] clampRange = new int[] { Integer.MAX_VALUE, 0 };

  public GestureState2(Context context, ViewActionListener listener) {
    PointerQueue firstQueue = new PointerQueue(19);
    PointerQueue secondQueue = new PointerQueue(19);
    this.context = context;
    this.listener = listener;
    this.primaryQueue = firstQueue;
    this.secondaryQueue = secondQueue;
  }
}
