/*
 * Calls one of three DispatchTarget methods with arg, chosen by kind: 0 calls onDispatchFirst, 1
 * calls onDispatchSecond, and any other value, negatives included, calls onDispatchDefault.
 */
package unnamed;

public final class DispatchRunnable2 implements IntTask {

    public final int arg;
    public final int kind;
    public final DispatchTarget target;

    public DispatchRunnable2(DispatchTarget target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.onDispatchFirst(arg);
                break;
            case 1:
                target.onDispatchSecond(arg);
                break;
            default:
                target.onDispatchDefault(arg);
                break;
        }

    }
}
