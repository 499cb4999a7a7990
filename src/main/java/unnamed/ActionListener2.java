/*
 * Callbacks for a rating change, a page being shown, a string selection, and a skip.
 */
package unnamed;

public interface ActionListener2 {
    void onRatingChanged();

    void onPageShown();

    void onSelected(String str);

    void onSkip();
}
