package unnamed;

/** What the eraser screen hands to its current fragment: a picked or changed image and a background. */
public interface EraserEventListener {
    void onImagePicked(String filepath);

    void onImageChanged(String filepath);

    void onBackgroundSelected(String filepath);
}
