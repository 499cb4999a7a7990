/*
 * Looks up standard charsets once at class load, passing each lookup through
 * Logger.checkNotNullValue, and publishes UTF-8 as the shared UTF_8 constant.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets2 {
    /**
     * Assigned once in the static block; every Java platform must support UTF-8, so this lookup is
     * expected to succeed.
     */
    public static final Charset UTF_8;

    static {
        Charset forName = Charset.forName("UTF-8");
        Logger.checkNotNullValue(forName, "forName(...)");
        UTF_8 = forName;
        Charset forName2 = Charset.forName("UTF-16");
        Logger.checkNotNullValue(forName2, "forName(...)");
        Charset forName3 = Charset.forName("UTF-16BE");
        Logger.checkNotNullValue(forName3, "forName(...)");
        Charset forName4 = Charset.forName("UTF-16LE");
        Logger.checkNotNullValue(forName4, "forName(...)");
        Charset forName5 = Charset.forName("US-ASCII");
        Logger.checkNotNullValue(forName5, "forName(...)");
        Charset forName6 = Charset.forName("ISO-8859-1");
        Logger.checkNotNullValue(forName6, "forName(...)");
    }
}
