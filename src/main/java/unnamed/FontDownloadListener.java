package unnamed;

public class FontDownloadListener {
}
