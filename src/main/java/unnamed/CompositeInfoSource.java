package unnamed;

public class CompositeInfoSource {
}
