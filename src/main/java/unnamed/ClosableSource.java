/*
 * Bundles a buffered source with a position and a flags value; closing it passes the source to
 * ExceptionFactory.closeQuietly.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableSource implements Closeable {
   public final int flags;
   public final long position;
   public final BufferedSource source;

   @Override
   public final void close() {
      ExceptionFactory.closeQuietly(this.getSource());
   }

   public final long getPosition() {
      // Both branches return the stored position, so every flags value gives the same result;
      // getSource behaves the same way.
      switch(this.flags) {
      case 0:
         return this.position;
      default:
         return this.position;
      }
   }

   public final BufferedSource getSource() {
      switch(this.flags) {
      case 0:
         return this.source;
      default:
         return this.source;
      }
   }

   public ClosableSource(long position, BufferedSource source, int flags) {
      this.flags = flags;
      this.position = position;
      this.source = source;
   }
}
