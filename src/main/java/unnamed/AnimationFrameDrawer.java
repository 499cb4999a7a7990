package unnamed;

import java.util.List;

public final class AnimationFrameDrawer implements FrameCallback, NamedListObserver {
  public final DispatchTarget drawable;
  public final Renderer animationState;
  public FrameState currentFrame;

  public AnimationFrameDrawer(
      DispatchTarget drawable, ItemCallback callbacks, AnimationConfig animationSpec) {
    this.drawable = drawable;
    // The animation is created and registered here; frame updates arrive through invalidate.
    this.animationState = animationSpec.source.createAnimation();
    callbacks.addRenderer(animationState);
    animationState.addCallback(this);
  }

  /** Floor modulus: the result takes the sign of the divisor. */
  public static int floorMod(int x, int y) {
    int r = x / y;
    // if the signs are different and modulo not zero, round down
    if ((x ^ y) < 0 && (r * y != x)) {
      r--;
    }
    return x - (r * y);
  }

  @Override
  public final void onListsChanged(List oldList, List newList) {
    // Do nothing
  }

  @Override
  public final void invalidate() {
    drawable.invalidateSelf();
  }
}
