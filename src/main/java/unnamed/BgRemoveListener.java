package unnamed;

import java.util.ArrayList;

/** Receives the images the compressor saved. */
public interface BgRemoveListener {
    void getCompressedImages(ArrayList paths);
}
