package unnamed;

public class EraserDefaults {
}
