package unnamed;

public class GlowFragment {
}
