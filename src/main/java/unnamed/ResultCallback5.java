/*
 * Callback with one method that receives a result as a plain Object.
 */
package unnamed;

public interface ResultCallback5 {
  void onResult(Object result);
}
