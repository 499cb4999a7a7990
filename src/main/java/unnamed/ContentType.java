/*
 * Holds a MIME type with an optional charset and header parameters, and renders it as a
 * Content-Type header value. The create methods build instances, taking the charset from a charset
 * parameter when one is given.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A MIME type with its charset and parameters, written as a Content-Type header value.
 */
public final class ContentType {
    public static final ContentType APPLICATION_JSON = new ContentType("application/json", StandardCharsets.UTF_8, null);

    public final String mimeType;
    public final Charset charset;
    public final HeaderParam[] params;

    public ContentType(String mimeType, Charset charset, HeaderParam[] params) {
        this.mimeType = mimeType;
        this.charset = charset;
        this.params = params;
    }

    public static ContentType create(String mimeType) {
        return new ContentType(ArgChecks.notNull(mimeType, "MIME type"), null, null);
    }

    /** A type with parameters; a "charset" parameter also sets the charset. */
    public static ContentType create(String mimeType, HeaderParam[] params) {
        // Every parameter is scanned, so with several charset parameters the last one wins.
        // Charset.forName throws for a name it does not know or support.
        Charset charset = null;
        for (HeaderParam param : params) {
            if ("charset".equalsIgnoreCase(param.getName()) && param.getValue() != null) {
                charset = Charset.forName(param.getValue());
            }
        }
        return new ContentType(ArgChecks.notNull(mimeType, "MIME type"), charset, params);
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public Charset getCharset() {
        return this.charset;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.mimeType);
        // When parameters are present they are written instead of the charset field.
        // APPLICATION_JSON has no parameters, so it renders as application/json; charset=UTF-8.
        if (this.params != null) {
            for (HeaderParam param : this.params) {
                sb.append("; ").append(param);
            }
        } else if (this.charset != null) {
            sb.append("; charset=").append(this.charset.name());
        }
        return sb.toString();
    }
}
