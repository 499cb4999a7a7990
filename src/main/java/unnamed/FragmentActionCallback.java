package unnamed;

public class FragmentActionCallback {
}
