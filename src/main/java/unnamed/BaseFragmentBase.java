/*
 * Abstract subclass of BaseFragment that adds no members or behaviour.
 */
package unnamed;

public abstract class BaseFragmentBase extends BaseFragment {
}
