/*
 * Interface that combines BaseInterface and Annotated and declares nothing more.
 */
package unnamed;

public interface CombinedContract extends BaseInterface, Annotated {
}
