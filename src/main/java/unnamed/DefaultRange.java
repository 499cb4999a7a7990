package unnamed;

public class DefaultRange {
}
