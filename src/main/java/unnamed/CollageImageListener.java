package unnamed;

/** Receives the image path picked for the collage screen. */
public interface CollageImageListener {
    void onImageSelected(String path);
}
