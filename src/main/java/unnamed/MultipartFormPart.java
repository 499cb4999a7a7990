package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Keeps the part list it was built with and returns it from getParts.
 */
public final class MultipartFormPart extends BodyWriter {

   public final List parts;

   @Override
   public final List getParts() {
      return this.parts;
   }

   /**
    * Boundary and charset go to BodyWriter; the charset is later used to encode each header.
    */
   public MultipartFormPart(Charset charset, String boundary, List parts) {
      super(boundary, charset);
      this.parts = parts;
   }

   @Override
   public final void writeHeaders(FormData multipart, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
      PartHeader fields = multipart.headers;
      BodyWriter.writeHeaderField(fields.getHeader("Content-Disposition"), this.charset, byteArrayOutputStream);
      if (multipart.body.getMimeType() != null) {
         BodyWriter.writeHeaderField(fields.getHeader("Content-Type"), this.charset, byteArrayOutputStream);
      }
   }

}
