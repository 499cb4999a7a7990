/*
 * Callbacks for a selected tab, given as filter item, string plus id, or string.
 */
package unnamed;

public interface TabSelectListener {
    void onTabSelect(FilterResponse.FilterItem str);

    void onTabSelect(String str, Object stickerId);

    void onTabSelect(String str);
}
