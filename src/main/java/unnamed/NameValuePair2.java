package unnamed;

/**
 * A header field of a form part (such as Content-Disposition) as name and value.
 */
public class NameValuePair2 {
    public final String name;
    public final String value;

    public NameValuePair2(String name, String value) {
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
        return this.name + ": " + this.value;
    }
}
