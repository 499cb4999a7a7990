package unnamed;

public class DirectoryFileStore {
}
