package unnamed;

public class ChangeListener {
}
