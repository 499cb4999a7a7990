package unnamed;

public class GradientSpec {
}
