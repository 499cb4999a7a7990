/*
 * Abstract subclass that passes its list straight to BaseKeyframeAnimation2's constructor.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation extends BaseKeyframeAnimation2 {
    public BaseKeyframeAnimation(List list) {
        super(list);
    }
}
