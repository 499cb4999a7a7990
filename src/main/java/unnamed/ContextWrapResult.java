package unnamed;

/** Download request builder returned by ContextUtils.download: the font download builder for a URL, folder and file name. */
public class ContextWrapResult extends ObFontDownloadRequestBuilder {

    public ContextWrapResult(String url, String dirPath, String fileName) {
        super(url, dirPath, fileName);
    }
}
