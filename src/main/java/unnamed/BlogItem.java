package unnamed;

public class BlogItem {
}
