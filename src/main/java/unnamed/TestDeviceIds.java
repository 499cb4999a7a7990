/*
 * Holds one integer constant, assigned once in the static initializer.
 */
package unnamed;

public abstract class TestDeviceIds
{
  public static final int obadmob_test_device_ids_array;

  static
  {
    obadmob_test_device_ids_array = 2130903051;
  }
}
