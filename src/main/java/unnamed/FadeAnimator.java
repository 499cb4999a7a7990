package unnamed;

public final class FadeAnimator
{
    public int	fadeInDuration;
    public int	fadeOutDuration;
    public long	startTime;
    public long	lastTime;
    public long	fadeOutStart;
    public float	fadeOutLevel;
    public float	startScale;
    public float	endScale;
    public int	state;
    
    public final float alphaAt(long currentTimeWithinVideo)
    {
        if (currentTimeWithinVideo < startTime) {
            return 0;
        }
        // A negative fadeOutStart disables fade-out. Fade-out runs from 1 - fadeOutLevel up to 1.
        if (fadeOutStart >= 0L && currentTimeWithinVideo >= fadeOutStart)
        {
            float g0 = (float)(currentTimeWithinVideo - fadeOutStart) / fadeOutDuration;
            g0 = EdgeScrollListener.clamp(g0, 0, 1);
            return fadeOutLevel * g0 + (1 - fadeOutLevel);
        }
        // Fade-in peaks at 0.5: 100 ms into a 200 ms fade-in gives 0.25.
        float g6 = (float)(currentTimeWithinVideo - startTime) / fadeInDuration;
        return 0.5f * EdgeScrollListener.clamp(g6, 0, 1);
    }
}
