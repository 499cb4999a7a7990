/*
 * Callbacks for deleting a recent keyword and for clicking a tag at a position.
 */
package unnamed;

public interface RecentKeywordListener {
    void onDeleteRecentKeyword(String str);

    void onTagItemClick(int i, String str);
}
