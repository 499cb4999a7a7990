package unnamed;

public class FilterableItemAdapter {
}
