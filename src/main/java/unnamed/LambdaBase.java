package unnamed;

import java.io.Serializable;

/**
 * Base of the small function objects: remembers how many arguments the function takes.
 */
public abstract class LambdaBase implements Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return Logger.renderLambdaToString(this);
    }
}
