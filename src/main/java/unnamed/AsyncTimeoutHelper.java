/*
 * Runs one of three timeout actions on the object held in sentinel_Inner, chosen by the pos code
 * given at construction. When the inherited timeout fires, timedOut branches on pos: code 0
 * cancels an Http2Stream and may submit a CallRunnable for its connection, code 1 closes a Socket,
 * and any other code releases a Releasable. newTimeoutException returns a SocketTimeoutException
 * for codes 0 and 1 and defers to the superclass otherwise. checkTimeout throws that exception
 * when exit() returns true.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;

public final class AsyncTimeoutHelper
extends AsyncTimeout
{
    public final int pos;
    public final Object sentinel_Inner;

    /**
     * _type must match the runtime type of _data, because timedOut casts sentinel_Inner by that
     * code; a mismatch fails with ClassCastException only when the timeout fires.
     */
    public AsyncTimeoutHelper(Object _data, int _type)
    {
        super();
        this.pos = _type;
        this.sentinel_Inner = _data;
    }

    public void checkTimeout()
    {
        try
        {
            if (this.exit())
            {
                // A null cause means the thrown exception carries no cause.
                throw this.newTimeoutException((IOException)null);
            }
        }
        catch (Throwable thrown)
        {
            // sneakyRethrow always throws, so checked IOExceptions escape this method unchanged
            // even without a throws clause; the outer throw is never reached.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static final <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
    {
        // T is erased, so the cast performs no runtime check and any throwable passes through as
        // it is.
        throw (T) thrown;
    }

    @Override
    public IOException newTimeoutException(IOException _cause)
    {
        switch (this.pos)
        {
            case 0:
            {
                SocketTimeoutException timeout = new SocketTimeoutException("timeout");

                if (_cause != null)
                {
                    timeout.initCause(_cause);
                }

                return timeout;
            }

            // Builds the same exception as code 0.
            case 1:
            {
                SocketTimeoutException timeout = new SocketTimeoutException("timeout");

                if (_cause != null)
                {
                    timeout.initCause(_cause);
                }

                return timeout;
            }

            default:
            {
                return super.newTimeoutException(_cause);
            }
        }
    }

    @Override
    public final void timedOut()
    {
        switch (this.pos)
        {
            case 0:
            {
                Http2Stream stream = (Http2Stream)this.sentinel_Inner;
                ErrorCode errorCode = ErrorCode.CANCEL;

                // The CANCEL code is passed on with stream.c to D only when stream.d(errorCode)
                // returns true.
                if (stream.d(errorCode))
                {
                    stream.d.D(stream.c, errorCode);
                }

                Http2Connection connection = ((Http2Stream)this.sentinel_Inner).d;
                // The check and update of x and A happen under the connection's monitor, so they
                // cannot interleave with other code that synchronizes on the connection.
                synchronized (connection)
                {
                    long received = connection.y;
                    long sent = connection.x;
                    // Example: y=3 and x=4 returns with nothing changed; y=3 and x=3 sets x to 4
                    // and A to now plus one second (1,000,000,000 ns), then submits the runnable.
                    if (received < sent)
                    {
                        return;
                    }

                    connection.x = sent + 1L;
                    connection.A = System.nanoTime() + 1000000000L;
                }

                try
                {
                    // The submission happens outside the lock; a rejection is swallowed, and x and
                    // A keep their new values even though nothing runs.
                    connection.i.execute(new CallRunnable(connection, new Object[]{connection.d}));
                }
                catch (RejectedExecutionException ignored)
                {
                }
                return;
            }

            case 1:
            {
                Socket socket = (Socket)this.sentinel_Inner;

                try
                {
                    socket.close();
                }
                catch (Exception e)
                {
                    // An ordinary failure to close is logged and the timeout still completes
                    // normally.
                    LogHolder.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                }
                catch (AssertionError e)
                {
                    // Only the "getsockname failed" assertion raised on close is tolerated.
                    if (e.getCause() == null || e.getMessage() == null
                            || !e.getMessage().contains("getsockname failed"))
                    {
                        throw e;
                    }

                    LogHolder.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                }
                return;
            }

            default:
            {
                ((Releasable)this.sentinel_Inner).release();
                return;
            }
        }
    }
}
