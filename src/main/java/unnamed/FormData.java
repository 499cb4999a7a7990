package unnamed;

import java.util.List;

/**
 * One named part of a multipart form: its body and its header fields.
 */
public class FormData {
    public final String name;
    public final MimePart body;
    public final PartHeader headers;
    // The header fields, in order.
    public final List<NameValuePair2> pairs;

    public FormData(String name, MimePart body, PartHeader headers) {
        this.name = ArgChecks.notNull(name, "Name");
        this.body = ArgChecks.notNull(body, "Body");
        this.headers = headers != null ? headers : new PartHeader();
        this.pairs = this.headers.fields;
    }
}
