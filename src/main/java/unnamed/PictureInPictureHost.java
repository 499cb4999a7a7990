/*
 * Lets callers register and unregister a Callback for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(Callback onPictureInPictureModeChangedListener);

    void removeOnPictureInPictureModeChangedListener(Callback onPictureInPictureModeChangedListener);
}
