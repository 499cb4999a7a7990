package unnamed;

/**
 * A name=value parameter of a header value.
 */
public interface HeaderParam {
    String getName();

    String getValue();
}
