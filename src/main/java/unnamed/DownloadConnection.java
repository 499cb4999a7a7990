/*
 * Opens a URL connection for a download request that asks for the bytes from the request's offset
 * onward and sends a user agent, using a shared default when the request has none. connect must
 * run before getResponseCode, which reads the connection field that connect sets.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public final class DownloadConnection
        implements Cloneable

{
    public URLConnection connection;


    public DownloadConnection()
    {
    }


    @Override
    public final Object clone()
    {
        // Returns a new object with no connection, so the connection field is not carried over to
        // the clone.
        return new DownloadConnection();
    }

    public final void connect(DownloadRequest downloadrequest)
            throws IOException
    {
        connection = (new URL(downloadrequest.url)).openConnection();
        connection.setReadTimeout(downloadrequest.readTimeout);
        connection.setConnectTimeout(downloadrequest.connectTimeout);
        Locale locale = Locale.ENGLISH;
        // An offset of 1024 gives "bytes=1024-", an open-ended range asking for everything from
        // that byte to the end.
        String s = (new StringBuilder("bytes=")).append(downloadrequest.offset).append("-").toString();
        connection.addRequestProperty("Range", s);
        if (downloadrequest.userAgent == null) {
            // Lazily fill in the shared default user agent
            DownloadConfig settings = DownloadConfig.INSTANCE;
            // The check is repeated inside the lock so only the first caller sets the default. The
            // value is then copied into the request so later calls skip this block.
            if (settings.userAgent == null) {
                synchronized (DownloadConfig.class) {
                    if (settings.userAgent == null) {
                        settings.userAgent = "PRDownloader";
                    }
                }
            }
            downloadrequest.userAgent = settings.userAgent;
        }
        connection.addRequestProperty("User-Agent", downloadrequest.userAgent);
        connection.connect();
    }

    public final int getResponseCode()
            throws IOException
    {
        // Non-HTTP connections, such as file URLs, have no status code and report 0.
        if (connection instanceof HttpURLConnection)
            return ((HttpURLConnection) connection).getResponseCode();
        else
            return 0;
    }
}
