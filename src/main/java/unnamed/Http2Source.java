/*
 * Hands the bytes received on one HTTP/2 stream to a reader and returns flow-control credit as
 * they are consumed. The stream object is the lock and wait condition shared with the side that
 * receives data. Incoming bytes sit in receiveBuffer, read waits on the stream until data, end of
 * stream or an error code is present, and close discards what is left and wakes any waiters. Each
 * read counts bytes toward a stream window update and also credits the connection window.
 */
package unnamed;

import java.io.IOException;

public final class Http2Source implements ByteSource {
   /**
    * Set by close under the stream lock; any later read throws "stream closed".
    */
   public boolean closed;
   public final long maxByteCount;
   /**
    * Once set, an empty receive buffer means end of stream, and read returns -1.
    */
   public boolean finished;
   public final Http2Stream stream;
   public final Buffer2 buffer = new Buffer2();
   /**
    * Bytes received but not yet read, accessed only while holding the stream's monitor.
    */
   public final Buffer2 receiveBuffer = new Buffer2();

   public Http2Source(Http2Stream stream, long maxByteCount) {
      this.stream = stream;
      this.maxByteCount = maxByteCount;
   }

   @Override
   public final Timeout timeout() {
      return this.stream.readTimeout;
   }

   @Override
   public final void close() {
      long size;
      synchronized (this.stream) {
         this.closed = true;
         Buffer2 readBuffer = this.receiveBuffer;
         size = readBuffer.size;
         readBuffer.clear();
         if (!this.stream.incomingHeaders.isEmpty()) {
            this.stream.getClass();
         }
         // Wakes any reader blocked in waitForIo so it sees closed and throws.
         this.stream.notifyAll();
      }
      // Discarded bytes still count as consumed, so they are credited to the connection window;
      // without this, the connection window would shrink by that amount.
      if (size > 0L) {
         this.stream.connection.updateConnectionFlowControl(size);
      }
      this.stream.cancelStreamIfNecessary();
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         if (byteCount < 0L) {
            throw new IllegalArgumentException(FileSizeUtils.format("byteCount < 0: ", byteCount));
         }
         // Loops only to retry after waitForIo; each pass rereads the state under the lock.
         while (true) {
            ErrorCode errorCode;
            long read;
            synchronized (this.stream) {
               this.stream.readTimeout.enter();
               try {
                  // The error code is captured before reading, so buffered data is still returned
                  // after a reset. The StreamResetException comes only once the buffer is empty.
                  errorCode = this.stream.errorCode;
                  if (this.closed) {
                     throw new IOException("stream closed");
                  }
                  if (!this.stream.incomingHeaders.isEmpty()) {
                     this.stream.getClass();
                  }
                  Buffer2 readBuffer = this.receiveBuffer;
                  long size = readBuffer.size;
                  if (size > 0L) {
                     read = readBuffer.read(sink, Math.min(byteCount, size));
                     long unacknowledged = this.stream.unacknowledgedBytes += read;
                     // A stream window update is sent once half the window is unacknowledged. For
                     // example, with maxByteCount 16384 an update goes out after 8192 bytes are
                     // read, and the counter resets to zero.
                     if (errorCode == null && unacknowledged >= this.maxByteCount / 2) {
                        this.stream.connection.writeWindowUpdateLater(this.stream.id, this.stream.unacknowledgedBytes);
                        this.stream.unacknowledgedBytes = 0L;
                     }
                  } else if (this.finished || errorCode != null) {
                     read = -1L;
                  } else {
                     this.stream.waitForIo();
                     continue;
                  }
               } finally {
                  this.stream.readTimeout.exit();
               }
            }

            if (read != -1L) {
               // Connection-level credit is given outside the stream lock, once for each read that
               // returned data.
               this.stream.connection.updateConnectionFlowControl(read);
               return read;
            }

            if (errorCode != null) {
               throw new StreamResetException(errorCode);
            }

            return -1L;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them on read().
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
