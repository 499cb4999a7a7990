/*
 * Applies ALPN to SSL sockets through two reflected methods supplied by the caller. One sets the
 * protocol names on the socket's SSLParameters, and the other reads the negotiated protocol back
 * from the socket. Reflection failures are rethrown through ExceptionFactory.create.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SocketAlpnAdapter extends PlatformAdapter {
    public final Method getAlpnSelectedMethod;
    public final Method setAlpnProtocolsMethod;

    public SocketAlpnAdapter(final Method setAlpnProtocolsMethod,
                           final Method getAlpnSelectedMethod) {
        super();
        this.setAlpnProtocolsMethod = setAlpnProtocolsMethod;
        this.getAlpnSelectedMethod = getAlpnSelectedMethod;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        try {
            // The parameters are edited and then passed back with setSSLParameters, since changes
            // reach the socket only that way.
            SSLParameters sslParameters = socket.getSSLParameters();
            Method method = this.setAlpnProtocolsMethod;
            Object[] arguments = new Object[1];
            List protocolNames = PlatformAdapter.alpnProtocolNames(protocols);
            // The names go in as one String array inside the Object array, so invoke passes the
            // whole array as the single argument.
            arguments[0] = protocolNames.toArray(new String[protocolNames.size()]);
            method.invoke(sslParameters, arguments);
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw ExceptionFactory.create("unable to set ssl parameters", e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            Object selected = this.getAlpnSelectedMethod.invoke(socket, new Object[0]);
            // Null and empty both mean no protocol was agreed, so callers see null for either.
            if (selected == null || selected.equals("")) {
                return null;
            }
            return (String) selected;
        } catch (InvocationTargetException e) {
            // An UnsupportedOperationException from the invoked method means ALPN is not available
            // and also yields null; any other cause is rethrown.
            if (!(e.getCause() instanceof UnsupportedOperationException)) {
                throw ExceptionFactory.create("failed to get ALPN selected protocol", e);
            }
            return null;
        } catch (IllegalAccessException e) {
            throw ExceptionFactory.create("failed to get ALPN selected protocol", e);
        }
    }
}
