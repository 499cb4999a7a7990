package unnamed;

public abstract class ApplicationBase {
}
