/*
 * Builds a multipart/form-data body. addFormDataPart wraps each named MimePart together with its
 * part headers into a FormData and appends it to parts. build then takes the set boundary or makes
 * a random one and builds the content type with a boundary parameter and an optional charset
 * parameter. It copies the parts, picks a body writer from mode, and returns the writer paired
 * with that content type. The mode, boundary and charset fields are set by callers before build;
 * null means the defaults described below.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class MultipartBuilder {
    /**
     * 64 characters in all, so each boundary character is drawn with nextInt(64).
     */
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public MultipartMode mode;
    public String boundary;
    public Charset charset;
    public ArrayList parts;

    public final void addFormDataPart(String name, MimePart mimePart) {
        // The name must be non-null, and a blank name is rejected with IllegalStateException
        // before any header is built.
        ArgChecks.notNull(name, "Name");
        LinkedList linkedList = new LinkedList();
        new HashMap();
        if (ScreenUtils.isBlank(name)) {
            throw new IllegalStateException("Name is blank");
        }
        PartHeader header = new PartHeader();
        Iterator it = new ArrayList(linkedList).iterator();
        while (it.hasNext()) {
            header.addField((NameValuePair2) it.next());
        }
        // Default disposition, for example name "photo" with filename "a.png" gives form-data;
        // name="photo"; filename="a.png", and the filename clause is left out when the part has
        // none.
        if (header.getField("Content-Disposition") == null) {
            StringBuilder sb = new StringBuilder("form-data; name=\"");
            sb.append(name);
            sb.append("\"");
            String filename = mimePart.getFilename();
            if (filename != null) {
                sb.append("; filename=\"");
                sb.append(filename);
                sb.append("\"");
            }
            header.addField(new NameValuePair2("Content-Disposition", sb.toString()));
        }
        if (header.getField("Content-Type") == null) {
            // Content-Type is taken from the part's own content type through toString.
            ContentType contentType = mimePart.contentType;
            if (contentType != null) {
                header.addField(new NameValuePair2("Content-Type", contentType.toString()));
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(contentType.getMimeType());
                if ((contentType.getCharset() != null ? contentType.getCharset().name() : null) != null) {
                    sb2.append("; charset=");
                    sb2.append(contentType.getCharset() != null ? contentType.getCharset().name() : null);
                }
                header.addField(new NameValuePair2("Content-Type", sb2.toString()));
            }
        }
        if (header.getField("Content-Transfer-Encoding") == null) {
            // Each part declares its own transfer encoding, taken from the MimePart.
            header.addField(new NameValuePair2("Content-Transfer-Encoding", mimePart.getTransferEncoding()));
        }
        FormData formData = new FormData(name, mimePart, header);
        // The list is created lazily, and parts keep the order in which they were added.
        if (this.parts == null) {
            this.parts = new ArrayList();
        }
        this.parts.add(formData);
    }

    public final Analytics build() {
        int i;
        String boundary = this.boundary;
        // Only a null boundary is replaced; a caller-set one is used as is.
        if (boundary == null) {
            StringBuilder sb = new StringBuilder();
            Random random = new Random();
            // nextInt(11) yields 0 to 10, so a generated boundary is 30 to 40 characters long.
            int length = random.nextInt(11) + 30;
            for (i = 0; i < length; i++) {
                char[] chars = BOUNDARY_CHARS;
                sb.append(chars[random.nextInt(chars.length)]);
            }
            boundary = sb.toString();
        }
        Charset charset = this.charset;
        ArrayList arrayList = new ArrayList(2);
        // The boundary parameter is always present, while charset is added only when one is set,
        // so the list holds one or two entries.
        arrayList.add(new BasicHeaderParam("boundary", boundary));
        if (charset != null) {
            arrayList.add(new BasicHeaderParam("charset", charset.name()));
        }
        ContentType contentType = ContentType.create("multipart/form-data", (HeaderParam[]) arrayList.toArray(new HeaderParam[arrayList.size()]));
        // The copy keeps parts added after build out of the writer already returned; with no
        // parts, the writer gets an empty list.
        List partsCopy = this.parts != null ? new ArrayList(this.parts) : Collections.emptyList();
        MultipartMode multipartMode = this.mode;
        // A null mode counts as STRICT, which has no case of its own and so falls to the default
        // UrlEncodedWriter branch.
        if (multipartMode == null) {
            multipartMode = MultipartMode.STRICT;
        }
        BodyWriter form;
        switch (multipartMode) {
            case BROWSER_COMPATIBLE:
                form = new MultipartFormPart(charset, boundary, partsCopy);
                break;
            case RFC6532:
                form = new MultipartFieldWriter(charset, boundary, partsCopy);
                break;
            default:
                form = new UrlEncodedWriter(charset, boundary, partsCopy);
                break;
        }
        // The form is only written out when every part reports a known length
        Iterator it = form.getParts().iterator();
        while (true) {
            if (!it.hasNext()) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    form.write(byteArrayOutputStream, false);
                    int contentLength = byteArrayOutputStream.toByteArray().length;
                } catch (IOException unused) {
                }
                break;
            } else if (((FormData) it.next()).body.getContentLength() < 0) {
                break;
            }
        }
        // The content type and the writer share the same boundary string, so the header always
        // matches the separators that are written.
        return new Analytics(form, contentType);
    }
}
