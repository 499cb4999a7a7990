/*
 * A growable list of protobuf fields stored as parallel tag and value arrays. Each tag packs the
 * field number above the low three bits and the wire type in them. computeSerializedSize sums each
 * entry's encoded size and caches the total in memoizedSize. writeTo emits the entries in
 * insertion order and writes groups recursively between start and end tags. addField throws unless
 * mutable is true, which newMutableInstance sets and EMPTY does not.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {

    public static final UnknownFieldSet EMPTY;
    /**
     * The number of used slots. The tags and values arrays may be longer than this.
     */
    public int count;
    public boolean mutable;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize;
    public int[] tags;
    public Object[] values;

    static {
        // The shared empty set has zero-length arrays and is immutable, so any addField call on it
        // throws.
        EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        super();
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newMutableInstance() {
        // Both arrays start with capacity 8.
        UnknownFieldSet uk = new UnknownFieldSet(0, new int[8], new Object[8], true);
        return uk;
    }

    public int computeSerializedSize() {
        int count;
        int c;
        int result = this.memoizedSize;
        if(result != -1) {
            return result;
        }
        result = 0;
        for(c = 0; c < this.count; ++c) {
            int tag = this.tags[c];
            // Example: tag 26 is field 3 (26 >>> 3) with wire type 2 (26 & 7). Wire types follow
            // protobuf: 0 varint (Long), 1 fixed64 (Long), 2 length-delimited (ByteChunk), 3 group
            // (UnknownFieldSet), 5 fixed32 (Integer).
            int field_number = tag >>> 3;
            int wire_type = tag & 7;
            if(wire_type != 0) {
                switch(wire_type) {
                    case 1: {
                        ((Long)this.values[c]).longValue();
                        // The cast above still checks that the value is a Long, even though the
                        // fixed 64-bit size depends only on the field number.
                        result += CodedOutput.fixed64Size(field_number);
                        break;
                    }
                    case 2: {
                        result = result + CodedOutput.bytesSize(field_number, ((ByteChunk) this.values[c]));
                        break;
                    }
                    case 3: {
                        // A group costs its start and end tags, hence the tag size counted twice,
                        // plus the nested set's own size. That size is computed recursively and
                        // cached inside the nested set.
                        result = CodedOutput.tagSize(field_number) * 2 + result + ((UnknownFieldSet)this.values[c]).computeSerializedSize();
                        break;
                    }
                    case 5: {
                        ((Integer)this.values[c]).intValue();
                        result += CodedOutput.fixed32Size(field_number);
                        break;
                    }
                    default: {
                        // Wire type 4, 6 or 7 in a stored tag is rejected.
                        throw new IllegalStateException(ProtoErrors.invalidWireType());
                    }
                }
            }
            else {
                // Varint length depends on the value, so the value is passed along with the field
                // number.
                count = CodedOutput.varInt64Size(field_number, ((Long) this.values[c]).longValue());
                result+=count;
            }
        }
        this.memoizedSize = result;
        return result;
    }

    public void addField(int tag, Object value) {
        if(!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if(this.count == this.tags.length) {
            // Growth adds 8 while the set holds fewer than 4 entries, otherwise half the count. A
            // full set of 8 grows to 12, and then to 18.
            int count = this.count + (this.count < 4 ? 8 : this.count >> 1);
            this.tags = Arrays.copyOf(this.tags, count);
            this.values = Arrays.copyOf(this.values, count);
        }
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        ++this.count;
    }

    public void writeTo(TypedValueWrapper output) throws IOException {
        int c;
        if(this.count == 0) {
            return;
        }
        // Throws NullPointerException for a null output before any field is written. A set with
        // count 0 returns before reaching this.
        output.getClass();
        for (c=0; c < this.count; ++c) {
            int field_number = this.tags[c];
            Object obj = this.values[c];
            int tag_number = (field_number >>> 3);
            int tag_type = field_number & 7;
            switch (tag_type) {
                case 0: {
                    output.writeSInt64Field(tag_number, (Long) obj);
                    continue;
                }
                case 1: {
                    output.writeInt64Field(tag_number, (Long) obj);
                    continue;
                }
                case 2: {
                    output.writeMessageField(tag_number, ((ByteChunk) obj));
                    continue;
                }
                case 3: {
                    // Group markers go straight to the CodedOutput held in output.payload. The
                    // start tag (type 3) is written before the nested fields and the end tag (type
                    // 4) after them, so the recursive writeTo must run between the two.
                    CodedOutput nested = (CodedOutput) output.payload;
                    nested.writeTag(tag_number, 3);
                    ((UnknownFieldSet) obj).writeTo(output);
                    nested.writeTag(tag_number, 4);
                    continue;
                }
                case 5: {
                    output.writeFixed32Field(tag_number, (Integer) obj);
                    continue;
                }
                default: {
                    throw new RuntimeException(ProtoErrors.invalidWireType());
                }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        }
        if(that == null) {
            return false;
        }
        if(!(that instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) that;
        // Two sets are equal only if their counts match and every used slot has an equal tag and
        // an equal value. Order matters and spare capacity is ignored.
        if(this.count == other.count) {
            int[] t1 = this.tags;
            int[] t2 = other.tags;
            int c;
            for(c = 0; c < this.count; ++c) {
                if(t1[c] != t2[c]) {
                    return false;
                }
            }
            Object[] values1 = this.values;
            Object[] values2 = other.values;
            for(c = 0; c < this.count; ++c) {
                if(!values1[c].equals(values2[c])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash combines count, then tags, then values over used slots only, which matches
        // equals in ignoring spare capacity.
        int result = ((this.count + 0x20F)*31);
        int hash1 = 0x11;
        int c;
        for(c = 0; c < this.count; ++c) {
            hash1 = hash1*0x1F + (this.tags[c]);
        }
        result = (result + hash1) * 31;
        int hash2 = 0x11;
        for(c = 0; c < this.count; ++c) {
            hash2 = hash2*0x1F + (this.values[c].hashCode());
        }
        return hash2 + result;
    }
}
