package unnamed;

/**
 * Told of a tapped image (its position and path) of a sticker search grid; its action is run
 * once the picked image is loaded.
 */
public interface ImageItemClickListener extends ActionCallback3 {
    void onItemClick(int position, String path);
}
