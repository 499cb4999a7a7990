/*
 * Immutable holder that pairs a ResultContract (left) with a ResultCallback9 (right); the
 * constructor takes left first.
 */
package unnamed;

public final class PairHolder {

    public final ResultCallback9 right;

    public final ResultContract left;


    public PairHolder(ResultContract left, ResultCallback9 right) {
        this.right = right;
        this.left = left;
    }

}
