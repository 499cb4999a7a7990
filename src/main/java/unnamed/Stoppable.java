package unnamed;

/**
 * Something running (a player, a renderer, an animation) that a posted task can stop.
 */
public interface Stoppable {
    void stop();
}
