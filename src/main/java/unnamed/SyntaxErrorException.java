/*
 * SAXException that carries a message and, with the second constructor, a wrapped cause exception.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class SyntaxErrorException extends SAXException {

    public SyntaxErrorException(String message) {
        super(message);
    }

    public SyntaxErrorException(String message, Exception exc) {
        super(message, exc);
    }
}
