/*
 * Holds the constant ZERO. Its static initializer builds a local array of four ThreadLocal objects
 * when the class is initialized.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final int ZERO = 0;

    static {
        ThreadLocal[] holders = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            holders[i] = new ThreadLocal();
        }
    }
}
