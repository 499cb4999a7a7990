package unnamed;

public abstract class BaseFragment2 {
}
