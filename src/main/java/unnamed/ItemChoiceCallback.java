/*
 * One-method callback that passes a chosen AlbumModel to its implementer.
 */
package unnamed;

public interface ItemChoiceCallback {
    void onItemChosen(AlbumModel album);
}
