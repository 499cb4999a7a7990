/*
 * Mutable record of a four-byte dir tab, an offset and a count of bytes to upload, with a toString
 * that prints them for logging.
 */
package unnamed;

public final class DirectoryTableEntry {
    public long offset;
    /**
     * Always four bytes long, since toString reads indexes 0 to 3 directly.
     */
    public final byte[] dirTab;
    public long bytesToUpload;

    public DirectoryTableEntry() {
        this.dirTab = new byte[4];
    }

    /**
     * Starts with offset 0 and the given byte count; the no-argument constructor leaves both at
     * their default of 0.
     */
    public DirectoryTableEntry(long bytesToUpload) {
        this.dirTab = new byte[4];
        this.offset = 0L;
        this.bytesToUpload = bytesToUpload;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Read dir tab [");
        stringBuilder.append(this.dirTab[0]);
        stringBuilder.append(" ");
        stringBuilder.append(this.dirTab[1]);
        stringBuilder.append(" ");
        stringBuilder.append(this.dirTab[2]);
        stringBuilder.append(" ");
        stringBuilder.append(this.dirTab[3]);
        stringBuilder.append("] offset: ");
        stringBuilder.append(this.offset);
        stringBuilder.append(" bytesToUpload: ");
        stringBuilder.append(this.bytesToUpload);
        stringBuilder.append(" name: ");
        stringBuilder.append(this.dirTab);
        return stringBuilder.toString();
    }
}
