/*
 * Declares one test of an object against a target that returns whether the pair passes.
 */
package unnamed;

public interface Filter2 {
    boolean test(Object obj, Target target);
}
