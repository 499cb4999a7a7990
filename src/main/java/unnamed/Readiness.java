/*
 * Declares two boolean queries an implementer answers: whether it is finished and whether it is
 * ready.
 */
package unnamed;

public interface Readiness {
    boolean isFinished();
    boolean isReady();
}
