package unnamed;

public class FallbackErrorListener {
}
