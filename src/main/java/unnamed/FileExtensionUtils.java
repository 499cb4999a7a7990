package unnamed;

public class FileExtensionUtils {
}
