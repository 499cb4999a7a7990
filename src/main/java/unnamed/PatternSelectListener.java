package unnamed;

/**
 * Told the name of the pattern picked in a pattern list.
 */
public interface PatternSelectListener {
    void onPatternSelected(String name);
}
