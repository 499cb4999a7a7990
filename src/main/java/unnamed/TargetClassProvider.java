/*
 * Adds to BaseInterface one accessor returning a Class.
 */
package unnamed;

public interface TargetClassProvider extends BaseInterface {
  Class getTargetClass();
}
