package unnamed;

public class FontFragment {
}
