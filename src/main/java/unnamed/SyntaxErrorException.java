package unnamed;

import org.xml.sax.SAXException;

/**
 * Parse error raised as a SAXException, so XML parsing callers can catch it.
 */
public final class SyntaxErrorException extends SAXException {

    public SyntaxErrorException(String str) {
        super(str);
    }

    public SyntaxErrorException(String str, Exception exc) {
        super(str, exc);
    }
}
