/*
 * Splits a header value into comma-separated elements, each a name with an optional value and
 * optional parameters separated by ';'. All helpers advance one shared cursor over the buffer.
 * parseNameValuePair consumes the separator that ends a pair, so callers look at the character
 * just before the cursor to learn whether ',' or ';' ended it. Runs of whitespace inside names and
 * values collapse to one space, and leading and trailing whitespace is dropped. For "a=1; q=2, b"
 * the result is element a with value 1 and parameter q=2, then element b with no value and no
 * parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

public final class BasicHeaderParser {
    public static final BasicHeaderParser INSTANCE = new BasicHeaderParser();

    public static final BitSet TOKEN_SEPARATORS;

    /**
     * Values stop only at ';' or ',', so "a=b=c" gives name a and value "b=c".
     */
    public static final BitSet VALUE_SEPARATORS;

    static {
        TOKEN_SEPARATORS = new BitSet();
        for (int b : new int[]{'=', ';', ','}) {
            TOKEN_SEPARATORS.set(b);
        }
        VALUE_SEPARATORS = new BitSet();
        for (int b : new int[]{';', ','}) {
            VALUE_SEPARATORS.set(b);
        }
    }

    public final HeaderElement[] parseElements(final ParserInput buffer, final Size2 cursor) {
        final ArrayList<HeaderElement> elements = new ArrayList<HeaderElement>();
        while (!cursor.isAtEnd()) {
            final ParsedNameValue nvp = parseNameValuePair(buffer, cursor);
            ParsedNameValue[] params = null;
            // At the end of input there are no parameters. Otherwise pos - 1 is the separator that
            // the pair consumed.
            if (!cursor.isAtEnd() && buffer.charAt(cursor.pos - 1) != ',') {
                // the pair did not end on an element separator, so parameters follow
                skipWhiteSpace(buffer, cursor);
                final ArrayList<ParsedNameValue> paramList = new ArrayList<ParsedNameValue>();
                while (!cursor.isAtEnd()) {
                    paramList.add(parseNameValuePair(buffer, cursor));
                    // A ',' closes this element's parameters, while a ';' lets the next parameter
                    // follow.
                    if (buffer.charAt(cursor.pos - 1) == ',') {
                        break;
                    }
                }
                params = paramList.toArray(new ParsedNameValue[paramList.size()]);
            }
            final ParsedElement element = new ParsedElement(
                    nvp.getName(), nvp.getValue(), params);
            // Empty entries, such as the gaps in ",,", yield an empty name with no value and are
            // dropped.
            if (element.name.length() != 0 || element.value != null) {
                elements.add(element);
            }
        }
        return elements.toArray(new HeaderElement[elements.size()]);
    }

    public static NameValueResult parseNameValuePair(
            final ParserInput buffer, final Size2 cursor) {
        final String name = formatNameValuePairToken(buffer, cursor, TOKEN_SEPARATORS);
        if (cursor.isAtEnd()) {
            return new NameValueResult(name, null);
        }
        final int separator = buffer.charAt(cursor.pos);
        cursor.setPos(cursor.pos + 1);
        // A name followed by ';' or ',' gets a null value, unlike "a=", which gets an empty
        // string.
        if (separator != '=') {
            return new NameValueResult(name, null);
        }
        final String value = formatNameValuePairValue(buffer, cursor, VALUE_SEPARATORS);
        // Consumes the ';' or ',' that ended the value so the caller can read it at pos - 1.
        if (!cursor.isAtEnd()) {
            cursor.setPos(cursor.pos + 1);
        }
        return new NameValueResult(name, value);
    }

    /**
     * Moves the cursor to the first non-whitespace character, or to the upper bound if none is
     * found.
     */
    private static void skipWhiteSpace(final ParserInput buffer, final Size2 cursor) {
        int pos = cursor.pos;
        final int upper = cursor.upperBound;
        for (int i = cursor.pos; i < upper && CharTypes.isWhitespace(buffer.charAt(i)); i++) {
            pos++;
        }
        cursor.setPos(pos);
    }

    private static String formatNameValuePairToken(
            final ParserInput buffer, final Size2 cursor, final BitSet delimiters) {
        final StringBuilder dst = new StringBuilder();
        boolean whitespace = false;
        while (!cursor.isAtEnd()) {
            final char current = buffer.charAt(cursor.pos);
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (CharTypes.isWhitespace(current)) {
                skipWhiteSpace(buffer, cursor);
                whitespace = true;
            } else {
                // A space is added only between words, so "  a   b " yields "a b".
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                int pos = cursor.pos;
                final int upper = cursor.upperBound;
                for (int i = cursor.pos; i < upper; i++) {
                    final char ch = buffer.charAt(i);
                    if ((delimiters != null && delimiters.get(ch)) || CharTypes.isWhitespace(ch)) {
                        break;
                    }
                    pos++;
                    dst.append(ch);
                }
                cursor.setPos(pos);
                whitespace = false;
            }
        }
        return dst.toString();
    }

    private static String formatNameValuePairValue(
            final ParserInput buffer, final Size2 cursor, final BitSet delimiters) {
        final StringBuilder dst = new StringBuilder();
        boolean whitespace = false;
        while (!cursor.isAtEnd()) {
            final char current = buffer.charAt(cursor.pos);
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (CharTypes.isWhitespace(current)) {
                skipWhiteSpace(buffer, cursor);
                whitespace = true;
            } else if (current == '\"') {
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                whitespace = false;
                if (cursor.isAtEnd()) {
                    continue;
                }
                int i = cursor.pos;
                if (buffer.charAt(i) != '\"') {
                    continue;
                }
                // Skips the opening quote. pos follows i and gains one more for the closing quote,
                // so the cursor ends just past that quote, or at the upper bound if the quote is
                // never closed.
                i++;
                int pos = i;
                final int upper = cursor.upperBound;
                boolean escaped = false;
                // copies the quoted content, dropping line breaks and resolving escapes
                for (; i < upper; i++, pos++) {
                    final char ch = buffer.charAt(i);
                    if (escaped) {
                        // Only an escaped quote or backslash loses its backslash: \" becomes "
                        // while \x stays \x.
                        if (ch != '\"' && ch != '\\') {
                            dst.append('\\');
                        }
                        dst.append(ch);
                        escaped = false;
                    } else {
                        if (ch == '\"') {
                            pos++;
                            break;
                        }
                        if (ch == '\\') {
                            escaped = true;
                        } else if (ch != '\r' && ch != '\n') {
                            dst.append(ch);
                        }
                    }
                }
                cursor.setPos(pos);
            } else {
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                int pos = cursor.pos;
                final int upper = cursor.upperBound;
                for (int i = cursor.pos; i < upper; i++) {
                    final char ch = buffer.charAt(i);
                    // Stopping at a quote lets a quote inside a word start a quoted part, so ab"c
                    // d" yields "abc d".
                    if ((delimiters != null && delimiters.get(ch)) || CharTypes.isWhitespace(ch) || ch == '\"') {
                        break;
                    }
                    pos++;
                    dst.append(ch);
                }
                cursor.setPos(pos);
                whitespace = false;
            }
        }
        return dst.toString();
    }
}
