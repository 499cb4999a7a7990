/*
 * Failure callback for Lottie composition loads that sorts the throwable it receives. Socket,
 * closed-channel, interrupted-I/O, protocol, SSL, unknown-host and unknown-service errors only
 * produce a warning log. Any other throwable is rethrown wrapped in IllegalStateException.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionLoadFailureListener implements ResultCallback {
    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        CompositionLoadFailureListener compositionLoadFailureListener = LottieAnimationView.y;
        Throwable th = (Throwable) obj;
        DefaultValue defaultValue = StaticDefaults.defaultValue;
        // Network failures are only logged; anything else is a parse error
        if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException) && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException) && !(th instanceof SSLException) && !(th instanceof UnknownHostException) && !(th instanceof UnknownServiceException)) {
            // The original throwable is kept as the cause, so its stack trace survives the
            // rethrow.
            throw new IllegalStateException("Unable to parse composition", th);
        }
        CompositionLogger.warn("Unable to load composition.", th);
    }
}
