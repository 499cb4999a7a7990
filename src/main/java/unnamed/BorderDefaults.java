package unnamed;

public class BorderDefaults {
}
