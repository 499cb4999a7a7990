package unnamed;

/**
 * A distinguished name of a certificate issuer or subject, such as "CN=Example, O=Org, C=US".
 * Names compare by their text with case and spaces around separators ignored.
 */
public final class X500Name {
    public final String name;

    public X500Name(String name) {
        this.name = name;
    }

    private String canonical() {
        return name.replaceAll("\\s*([,=])\\s*", "$1").trim().toLowerCase();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof X500Name && canonical().equals(((X500Name) obj).canonical()));
    }

    @Override
    public int hashCode() {
        return canonical().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
