package unnamed;

public class EffectFragment {
}
