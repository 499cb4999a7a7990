/*
 * Callback pair that reports an enabled-flag change and an integer progress value.
 */
package unnamed;

public interface StateListener
{
    void onEnabledChanged(final boolean enabled);

    void onProgress(final int progress);
}
