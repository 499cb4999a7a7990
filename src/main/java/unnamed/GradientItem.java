package unnamed;

public class GradientItem {
}
