/*
 * Pairs a default message instance with an encoded info string and an object table. The
 * constructor decodes a flags value from the leading chars of the string, and the lowest bit of
 * that value selects the syntax.
 */
package unnamed;

public final class RawMessageInfo {

    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(final GeneratedProtoMessage template, final String info, final Object[] objects) {
        this.defaultInstance = template;
        this.info = info;
        this.objects = objects;

        // position is advanced past each char read, so it ends just after the flags value.
        int position = 0;
        int current;

        // flags are stored as 13-bit chunks; chars at or above 0xD800 carry a continuation
        current = info.charAt(position++);
        if (current < 0xD800) {
            flags = current;
        } else {
            // For example, the chars 0xD801 then 0x0002 give 0x1801 = 6145 and then 6145 | (2 <<
            // 13) = 22529. An empty string, or one that ends while chars stay at or above 0xD800,
            // throws StringIndexOutOfBoundsException.
            int result = current & 0x1fff;
            int shift = 13;
            while ((current = info.charAt(position++)) >= 0xD800) {
                result |= (current & 0x1fff) << shift;
                shift += 13;
            }
            flags = result | (current << shift);
        }
    }

    public final ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
        return info;
    }

    public final SyntaxVersion getSyntax() {
        // Bit 0 set means PROTO2, otherwise PROTO3. For example, flags 22529 is odd, so it gives
        // PROTO2.
        return (flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }
}
