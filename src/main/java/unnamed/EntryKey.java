package unnamed;

public interface EntryKey {
}
