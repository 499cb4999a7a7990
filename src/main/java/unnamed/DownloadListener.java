package unnamed;

public interface DownloadListener {
}
