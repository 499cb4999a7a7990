package unnamed;

public interface StreamWriter {
}
