package unnamed;

public class GradientConfig {
}
