package unnamed;

public class BackgroundItemClickListener {
}
