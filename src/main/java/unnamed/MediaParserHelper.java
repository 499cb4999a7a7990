/*
 * Static wrappers around Android's MediaParser. Two switch on boolean parser parameters by their
 * string keys; the others read bytes from an InputReader, query its length, or cast an object to
 * one. Each makes one platform call and returns its result unchanged.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public abstract class MediaParserHelper {
   public static void enableInBandCryptoInfo(MediaParser mediaParser) {
      mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
   }

   public static int readFromReader(MediaParser.InputReader inputReader, byte[] output, int offset, int readLength) throws IOException {
      return inputReader.read(output, offset, readLength);
   }

   public static long getReaderLength(MediaParser.InputReader inputReader) {
      return inputReader.getLength();
   }

   public static void enableEagerlyExposeTrackType(MediaParser mediaParser) {
      mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
   }

    /**
     * Throws ClassCastException when input is not a MediaParser.InputReader.
     */
    public static MediaParser.InputReader castInputReader(Object input) {
        return (MediaParser.InputReader) input;
    }
}
