package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed list of byte strings that a reader matches its next bytes against; the match is
 * reported as the index in this list.
 */
public final class SelectOptions {
    public final List<ByteString> byteStrings;

    private SelectOptions(List<ByteString> byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static SelectOptions of(ByteString... byteStrings) {
        return new SelectOptions(Collections.unmodifiableList(Arrays.asList(byteStrings.clone())));
    }

    /**
     * Index of the option whose bytes start the given bytes, or -1.
     */
    public int select(byte[] bytes) {
        for (int i = 0; i < byteStrings.size(); i++) {
            byte[] option = byteStrings.get(i).data;
            if (option.length <= bytes.length && Arrays.equals(option, Arrays.copyOf(bytes, option.length))) {
                return i;
            }
        }
        return -1;
    }
}
