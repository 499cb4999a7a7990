/*
 * Interface constants holding ObjectIdentifier values built from dotted-decimal strings under arc
 * 1.3.14. Java runs these initializers in declaration order when the interface is initialized, and
 * that also runs the three static helpers.
 */
package unnamed;

public interface OiwObjectIdentifiers {
    // Each initializer also builds the identifiers before it without keeping them.
    ObjectIdentifier desCBC = createDesCbc();

    static ObjectIdentifier createDesCbc() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        return new ObjectIdentifier("1.3.14.3.2.7");
    }

    ObjectIdentifier idSHA1 = createIdSha1();

    static ObjectIdentifier createIdSha1() {
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    ObjectIdentifier dsaWithSha1 = new ObjectIdentifier("1.3.14.3.2.27");
    ObjectIdentifier sha1WithRsa = new ObjectIdentifier("1.3.14.3.2.29");
    /**
     * Always true; its initializer builds one more identifier and drops it.
     */
    boolean trailingCreated = createTrailing();

    static boolean createTrailing() {
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
