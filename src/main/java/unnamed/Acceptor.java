/*
 * Callback contract whose single method receives another Acceptor as its argument.
 */
package unnamed;

public interface Acceptor
{
    void accept(Acceptor other);
}
