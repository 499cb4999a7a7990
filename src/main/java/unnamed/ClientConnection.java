/*
 * Holds one socket connection's mutable state: host, port, buffered reader and writer, handler and
 * connected flag.
 */
package unnamed;

import java.net.Socket;

public final class ClientConnection {

    public boolean connected = false;
    public String host = null;
    public int port;
    public BufferedSource reader;
    public BufferedSink writer;
    public ConnectionHandler handler;
    public Socket socket;

}
