package unnamed;

/**
 * A screen whose search box takes a chosen word suggestion and searches for it (the featured
 * search screen).
 */
public interface SearchSuggestionListener {
    void applySearchQuery(String query);
}
