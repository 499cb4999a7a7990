/*
 * Abstract subtype of ErrorLogger that declares no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends ErrorLogger {

}
