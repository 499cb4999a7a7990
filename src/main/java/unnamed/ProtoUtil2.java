/*
 * Static helpers for message handling: a null check that throws NullPointerException with a given
 * message, a long-to-int hash, and a merge that builds a new message from a destination message
 * combined with a source of the same type.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil2 {
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public static final byte[] EMPTY_BYTES;

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }

   public static int hashLong(long value) {
      // Folds the high 32 bits into the low 32. For 0x100000001, the shift gives 1, the XOR gives
      // 0x100000000, and the cast to int gives 0.
      return (int)(value ^ value >>> 32);
   }

   public static SessionContext mergeMessages(Object destination, Object source) {
      SessionContext message = (SessionContext)destination;
      BaseFragment builder = (BaseFragment)message.dispatch(MethodToInvoke.NEW_BUILDER);
      builder.ensureMutable();
      BaseFragment.mergeFrom(builder.instance, message);
      ProtoMessage other = (ProtoMessage)source;
      // The source must be an instance of the builder's default-instance class; otherwise the
      // merge throws IllegalArgumentException.
      if(builder.defaultInstance.getClass().isInstance(other)) {
         builder.ensureMutable();
         BaseFragment.mergeFrom(builder.instance, (SessionContext)other);
         return builder.build();
      } else {
         throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
      }
   }

   static {
      // The static block discards the values it creates, so EMPTY_BYTES is the only result it
      // stores.
      Charset.forName("ISO-8859-1");
      EMPTY_BYTES = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTES);
      CodedReaderBase.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
   }
}
