package unnamed;

public class checkNotNullFactoryMethod {
}
