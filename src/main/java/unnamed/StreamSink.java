/*
 * Outgoing data sink for one HTTP/2 stream. write buffers bytes and sends frames while 16384 or
 * more are buffered, flush drains the buffer, and close sends what remains with the end-of-stream
 * flag. emitFrame waits under the stream's lock until write window is available, reserves up to
 * that much, then writes outside the lock. The closed and finished flags and the window are
 * changed only while synchronized on the owning stream.
 */
package unnamed;

public final class StreamSink implements Sink {
   public final Buffer2 buffer = new Buffer2();
   public boolean closed;
   public boolean finished;
   public final Http2Stream owner;

   @Override
   public final Timeout timeout() {
      return this.owner.timeout;
   }

   @Override
   public final void close() {
      synchronized (this.owner) {
         if (this.closed) {
            return;
         }
      }

      Http2Stream stream = this.owner;
      // If nothing is buffered, an empty frame is still sent so that it can carry the
      // end-of-stream flag.
      if (!stream.state.outFinished) {
         if (this.buffer.size > 0L) {
            while (this.buffer.size > 0L) {
               this.emitFrame(true);
            }
         } else {
            stream.connection.writeData(stream.id, true, null, 0L);
         }
      }

      synchronized (this.owner) {
         this.closed = true;
      }

      this.owner.connection.flush();
      this.owner.cleanup();
   }

   public final void emitFrame(boolean outFinished) {
      long toWrite;
      Http2Stream stream;
      synchronized (this.owner) {
         this.owner.timeout.enter();

         try {
            while (true) {
               stream = this.owner;
               // Waits while the window is used up, unless the sink is finished or closed or the
               // stream has an error.
               if (stream.writeWindow <= 0L && !this.finished && !this.closed && stream.errorCode == null) {
                  stream.waitForWindow();
                  continue;
               }
               break;
            }
         } finally {
            this.owner.timeout.exit();
         }

         this.owner.checkOutputOpen();
         // Sends no more than the window allows: with a window of 10000 and 16384 buffered, 10000
         // bytes go now and the rest waits for the next frame.
         toWrite = Math.min(this.owner.writeWindow, this.buffer.size);
         stream = this.owner;
         stream.writeWindow -= toWrite;
      }

      stream.timeout.enter();

      try {
         Http2Stream current = this.owner;
         // End-of-stream is set only on the frame that empties the buffer.
         current.connection.writeData(current.id, outFinished && toWrite == this.buffer.size, this.buffer, toWrite);
      } finally {
         this.owner.timeout.exit();
      }
   }

   @Override
   public final void flush() {
      synchronized (this.owner) {
         this.owner.checkOutputOpen();
      }

      while (true) {
         if (this.buffer.size <= 0L) {
            return;
         }

         this.emitFrame(false);
         this.owner.connection.flush();
      }
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      Buffer2 buffer = this.buffer;
      buffer.write(source, byteCount);

      while (true) {
         // Frames go out while at least 16384 bytes are buffered; a smaller remainder waits for
         // flush or close.
         if (buffer.size < 16384L) {
            break;
         }

         this.emitFrame(false);
      }

   }

   public StreamSink(Http2Stream owner) {
      this.owner = owner;
   }
}
