/*
 * Holds one pending fragment operation: an op code, the target fragment, four animation values, a
 * removed flag and the last and current lifecycle states.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp
{
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int opCode;
    public Fragment fragment;
    public boolean removed;
    public LifecycleState lastState;
    public LifecycleState state;


    /**
     * Both lifecycle states start at RESUMED and removed at false; the four animation fields stay
     * 0.
     */
    public FragmentOp(Fragment fragment, int opCode)
    {
        this.opCode = opCode;
        this.fragment = fragment;
        this.removed = false;
        lastState = LifecycleState.RESUMED;
        this.state = LifecycleState.RESUMED;
    }
    /**
     * Same as the two-argument form but sets removed to true; the third argument is never read.
     */
    public FragmentOp(Fragment fragment, int opCode, int ok)
    {
        this.opCode = opCode;
        this.fragment = fragment;
        this.removed = true;
        lastState = LifecycleState.RESUMED;
        this.state = LifecycleState.RESUMED;
    }

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public FragmentOp()
    {

    }

}
