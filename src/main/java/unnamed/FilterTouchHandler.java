package unnamed;

public class FilterTouchHandler {
}
