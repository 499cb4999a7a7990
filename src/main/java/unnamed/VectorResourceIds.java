/*
 * Holds one resource id, assigned in a static initializer, so it is not a compile-time constant.
 */
package unnamed;

public abstract class VectorResourceIds {
  public static final int abc_vector_test;

  static {
    abc_vector_test = 2131230840;
  }
}
