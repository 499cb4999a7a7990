package unnamed;

/**
 * What a fill, stroke or other paint property is painted with: a colour, the current colour, or
 * a reference to a paint server.
 */
public abstract class PaintValue {
}
