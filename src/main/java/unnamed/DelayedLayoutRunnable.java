package unnamed;

public class DelayedLayoutRunnable {
}
