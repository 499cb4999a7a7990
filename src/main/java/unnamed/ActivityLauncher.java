package unnamed;

/**
 * Starts the activity of a registered result contract with the given input.
 */
public abstract class ActivityLauncher {
    public abstract void launch(Object input);
}
