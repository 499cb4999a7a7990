package unnamed;

public class BlogPageErrorListener {
}
