package unnamed;

/**
 * The screen an adapter reports its clicks to (target is cast to that screen's type).
 */
public class CallbackTarget {
    public Object target;

    public CallbackTarget(Object target) {
        this.target = target;
    }
}
