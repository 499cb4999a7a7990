package unnamed;

public class FragmentListener {
}
