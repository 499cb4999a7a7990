/*
 * Per-frame driver for spring animations registered in an AnimationHandler reached through
 * callback.wrapper.payload. Each frame walks the handler's animation list, honours delay entries
 * in requestMap and advances each spring by the elapsed time. It then publishes the new value and
 * retires animations that reach equilibrium by nulling their slots. After the walk the list is
 * compacted, and the callback reposts itself to the Choreographer while any animation remains.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

public final class SpringFrameCallback implements Choreographer.FrameCallback
{
    public final DownloadCallback2 callback;

    public SpringFrameCallback(DownloadCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Advances every registered spring animation by one frame and schedules
     * the next frame while any animation is still active.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        TypedValueWrapper wrapper = (TypedValueWrapper)this.callback.wrapper;
        // getClass() acts as an explicit null check on the wrapper and, below, on the handler.
        wrapper.getClass();
        long uptimeMillis = SystemClock.uptimeMillis();

        AnimationHandler handler =  (AnimationHandler) wrapper.payload;

        handler.getClass();
        long currentFrameTime = SystemClock.uptimeMillis();

        for (int i = 0; i < handler.animations.size(); i++)
        {
            SpringAnimation animation = (SpringAnimation) handler.animations.get(i);
            if (animation != null)
            {
                // A requestMap entry is a time before which the animation waits. An entry earlier
                // than now is dropped and the animation runs this frame; a later entry skips it.
                // For example, at time 1016 an entry of 1000 runs and an entry of 2000 waits.
                Long value = (Long)handler.requestMap.getOrDefault(animation, null);
                if (value != null)
                {
                    if (value < currentFrameTime)
                    {
                        handler.requestMap.remove(animation);
                    } else
                    {
                        continue;
                    }
                }
                // A zero lastUpdateTime marks the first frame: the time is recorded and the
                // current value published without stepping the physics.
                if (animation.lastUpdateTime == 0L) {
                    animation.lastUpdateTime = uptimeMillis;
                    animation.updateValue(animation.value);
                } else
                {
                    long deltaTime = uptimeMillis - animation.lastUpdateTime;
                    animation.lastUpdateTime = uptimeMillis;
                    boolean isAtEquilibrium;
                    // A start request jumps straight to the spring's final position, applying any
                    // pending target first, with zero velocity, and ends the animation this frame.
                    if (animation.startRequested) {
                        float f = animation.finalPosition;
                        // Float.MAX_VALUE marks that no final position is pending.
                        if (f != 3.40282347E+38F) {
                            animation.spring.finalPosition = (double) f;
                            animation.finalPosition = 3.40282347E+38F;
                        }
                        animation.value = (float) animation.spring.finalPosition;
                        animation.velocity = 0.0f;
                        animation.startRequested = false;
                        isAtEquilibrium = true;
                    }
                    else {
                        if (animation.finalPosition != 3.40282347E+38F)
                        {
                            // a pending final position is applied halfway through the frame
                            SpringForce spring = animation.spring;
                            double d = spring.finalPosition;
                            float velocity=0;
                            double position = (double)animation.value;
                            velocity = animation.velocity;
                            // Integer halving drops an odd millisecond, so 17 ms runs as two 8 ms
                            // steps.
                            long deltaT = deltaTime / 2L;
                            MotionState motionState = spring.computeMotion(position, velocity, deltaT);
                            SpringForce spring2 = animation.spring;
                            spring2.finalPosition = (double)animation.finalPosition;
                            animation.finalPosition = 3.40282347E+38F;
                            // The second half continues from the first half's position and
                            // velocity, but toward the new target.
                            MotionState motionState2 = spring2.computeMotion(motionState.position, motionState.velocity, deltaT);
                            animation.value = motionState2.position;
                            animation.velocity = motionState2.velocity;
                        } else {
                            MotionState motionState = animation.spring.computeMotion(animation.value, animation.velocity, deltaTime);
                            animation.value = motionState.position;
                            animation.velocity = motionState.velocity;
                        }
                        // The value is clamped into the finite float range, both before and after
                        // the equilibrium check.
                        float f2 = Math.max(animation.value, -3.4028235E38f);
                        animation.value = f2;
                        float f3 = Math.min(f2, 3.4028235E38f);
                        animation.value = f3;
                        float f4 = animation.velocity;
                        SpringForce spring3 = animation.spring;
                        spring3.getClass();
                        isAtEquilibrium = false;
                        // Equilibrium needs both speed below velocityThreshold and distance to the
                        // target below valueThreshold; the value then snaps exactly to the target.
                        if (Math.abs(f4) < spring3.velocityThreshold) {
                            double diff = f3 - (float)spring3.finalPosition;
                            if (Math.abs(diff) < spring3.valueThreshold) {
                                animation.value = (float)animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                                isAtEquilibrium = true;
                            }
                        }
                    }
                    float f6 = Math.min(animation.value, 3.4028235E38f);
                    animation.value = f6;
                    float f7 = Math.max(f6, -3.4028235E38f);
                    animation.value = f7;
                    animation.updateValue(f7);
                    if (isAtEquilibrium)
                    {
                        // Removal goes through this thread's AnimationHandler, which is created if
                        // the thread has none yet.
                        animation.running = false;
                        ThreadLocal threadLocal = AnimationHandler.threadLocal;
                        if (threadLocal.get() == null) {
                            threadLocal.set(new AnimationHandler());
                        }
                        AnimationHandler animationHandler = (AnimationHandler)threadLocal.get();
                        animationHandler.requestMap.remove(animation);
                        int indexOf = animationHandler.animations.indexOf(animation);
                        if (indexOf >= 0)
                        {
                            // The slot is nulled rather than removed so indices in the running
                            // loop stay valid; needsCleanup defers compaction until after the
                            // walk.
                            animationHandler.animations.set(indexOf, null);
                            animationHandler.needsCleanup = true;
                        }
                        animation.lastUpdateTime = 0L;
                        animation.started = false;
                        for (int i2 = 0; i2 < animation.endListeners.size(); ++i2) {
                            if (animation.endListeners.get(i2) != null) {
                                ParamUtils.checkNotNullCast(animation.endListeners.get(i2));
                                throw null;
                            }
                        }
                        // Null end listeners are pruned from the back so removals do not shift
                        // indices not yet visited.
                        for (int j = animation.endListeners.size() - 1; j >= 0; --j) {
                            if (animation.endListeners.get(j) == null) {
                                animation.endListeners.remove(j);
                            }
                        }
                    }
                }
            }
        }
        if (handler.needsCleanup)
        {
            // Compaction also runs back to front, for the same reason.
            for (int i3 = handler.animations.size() - 1; i3 >= 0; --i3) {
                if (handler.animations.get(i3) == null) {
                    handler.animations.remove(i3);
                }
            }
            handler.needsCleanup = false;
        }
        if (handler.animations.size() > 0) {
            // The posting callback is created lazily from the handler's wrapper and reused on
            // later frames.
            if (handler.callback == null) {
                handler.callback = new DownloadCallback2(handler.wrapper);
            }
            DownloadCallback2 callback = handler.callback;
            Choreographer choreographer = (Choreographer) callback.choreographer;
            SpringFrameCallback frameCallback = (SpringFrameCallback) callback.frameCallback;
            choreographer.postFrameCallback(frameCallback);
        }
    }
}
