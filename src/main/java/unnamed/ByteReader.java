package unnamed;

public interface ByteReader {
}
