package unnamed;

public interface CacheDirProvider {
}
