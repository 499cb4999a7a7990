package unnamed;

public class EditorHostFragment {
}
