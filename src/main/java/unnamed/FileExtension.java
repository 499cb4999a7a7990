package unnamed;

public enum FileExtension {
}
