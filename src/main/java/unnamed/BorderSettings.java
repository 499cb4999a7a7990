package unnamed;

public abstract class BorderSettings {
}
