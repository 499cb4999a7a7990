package unnamed;

public class BitmapPoolImpl {
}
