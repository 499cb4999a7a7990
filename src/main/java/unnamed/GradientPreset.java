package unnamed;

public class GradientPreset {
}
