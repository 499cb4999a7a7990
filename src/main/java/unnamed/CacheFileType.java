package unnamed;

/**
 * Kinds of files in the animation network cache, with the file extension of each. A file still
 * being written carries ".temp" after its extension.
 */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }
}
