package unnamed;

import java.util.Map;

/**
 * A request built by ImageLoader2's request builder role: url (context), method (editor), headers
 * (cache) and tags (state), as they stood when buildRequest ran.
 */
public final class HttpRequest {
    public final RequestUrl url;
    public final String method;
    public final HeaderList headers;
    public final Map tags;

    public HttpRequest(ImageLoader2 builder) {
        this.url = (RequestUrl) builder.context;
        this.method = (String) builder.editor;
        this.headers = (HeaderList) builder.cache;
        this.tags = (Map) builder.state;
    }
}
