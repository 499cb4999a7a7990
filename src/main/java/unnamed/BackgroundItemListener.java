package unnamed;

public class BackgroundItemListener {
}
