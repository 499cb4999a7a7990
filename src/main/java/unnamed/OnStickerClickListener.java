package unnamed;

/**
 * Told which item of a collage grid list was tapped, with the image path it stands for.
 */
public interface OnStickerClickListener {
    void onItemClick(int position, String path);
}
