/*
 * Supplies a CosBase result through a single getter.
 */
package unnamed;

public interface ResultSource {
    CosBase getResult();
}
