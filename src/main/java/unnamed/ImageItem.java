package unnamed;

import java.util.Date;

/** A picked image: its file, size in pixels, EXIF orientation and where it came from. */
public class ImageItem extends MediaItem2 {
    public String path;
    public String content;
    public String contentPath;
    public String sourcePath;
    public String extension;
    public Date date;
    public int width;
    public int height;
    public int orientation;

    public ImageItem() {
        super();
    }
}
