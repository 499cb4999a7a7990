/*
 * Callback interface that performs setup on a given menu builder.
 */
package unnamed;

public interface Initializer {
   void initialize(MenuBuilder menu);
}
