package unnamed;

public final class FadeAnimator
{
    public int	fadeInDuration;
    public int	fadeOutDuration;
    public long	startTime;
    public long	deltaTime;
    public long	stopTime;
    public int	effectiveFadeOut;
    public float	stopValue;
    public float	velocityX;
    public float	velocityY;
    public int	state;
    // Show/hide animator of the fading bar that DispatchRunnable kind 25 fades out.
    public android.animation.ValueAnimator animator;
    
    public final float alphaAt(long currentTimeWithinVideo)
    {
        if (currentTimeWithinVideo < startTime) {
            return 0;
        }
        // A negative stopTime disables fade-out. Fade-out runs from 1 - stopValue up to 1.
        if (stopTime >= 0L && currentTimeWithinVideo >= stopTime)
        {
            float g0 = (float)(currentTimeWithinVideo - stopTime) / fadeOutDuration;
            g0 = EdgeScrollListener.clamp(g0, 0, 1);
            return stopValue * g0 + (1 - stopValue);
        }
        // Fade-in peaks at 0.5: 100 ms into a 200 ms fade-in gives 0.25.
        float g6 = (float)(currentTimeWithinVideo - startTime) / fadeInDuration;
        return 0.5f * EdgeScrollListener.clamp(g6, 0, 1);
    }
}
