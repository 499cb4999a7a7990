package unnamed;

public interface BaseFactory {
}
