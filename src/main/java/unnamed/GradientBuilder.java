package unnamed;

public class GradientBuilder {
}
