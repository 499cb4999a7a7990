package unnamed;

/**
 * A name=value parameter of a header value, such as boundary or charset of a Content-Type.
 */
public class BasicHeaderParam implements HeaderParam {
    public final String name;
    public final String value;

    public BasicHeaderParam(String name, String value) {
        this.name = ArgChecks.notNull(name, "Name");
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value == null ? this.name : this.name + "=" + this.value;
    }
}
