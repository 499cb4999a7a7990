package unnamed;

import com.google.android.datatransport.Transformer;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a logged record into the bytes a transport sends; the kind picks the record type. Kind
 * 26 is the billing logger's record, sent as its bytes or its text.
 */
// Raw, so one instance can serve the transport of any record type.
@SuppressWarnings("rawtypes")
public final class IndexedTransformer implements Transformer {
    public final int kind;

    public IndexedTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] apply(Object record) {
        if (record instanceof byte[]) {
            return (byte[]) record;
        }
        return String.valueOf(record).getBytes(StandardCharsets.UTF_8);
    }
}
