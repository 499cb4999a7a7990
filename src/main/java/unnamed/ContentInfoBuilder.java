package unnamed;

public interface ContentInfoBuilder {
}
