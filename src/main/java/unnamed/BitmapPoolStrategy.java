package unnamed;

public class BitmapPoolStrategy {
}
