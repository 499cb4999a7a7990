/*
 * Reads a trimmed SVG attribute string through one shared cursor, position, which each reader
 * moves forward only when it matches something. nextFloat and nextQuotedString return null with
 * the cursor unchanged when nothing they accept starts there. visit resets the cursor and loops
 * over the path data: it takes an optional command letter, then pulls that command's arguments
 * through number and flag. It keeps the current point, the subpath start and the last control
 * point in locals, and makes one builder call per command. Malformed data throws
 * IllegalArgumentException naming the cursor position.
 */
package unnamed;

/**
 * Reads values out of an SVG attribute string one token at a time: words, quoted strings,
 * numbers and flags, with whitespace and commas between them. visit reads the whole string as
 * SVG path data and hands each command, in absolute coordinates, to a path builder.
 */
public final class ValueTokenizer {
    public final String input;
    /**
     * Cursor into input shared by every reader; being public, callers can save it and restore it
     * to back up.
     */
    public int position = 0;

    public ValueTokenizer(String input) {
        // Because of the trim, a string of only spaces is empty from the start and trailing blanks
        // never reach the readers.
        this.input = input.trim();
    }

    public boolean isEmpty() {
        // True when the cursor has reached the end, not only when the input has no characters.
        return position >= input.length();
    }

    public boolean isAtEnd() {
        return isEmpty();
    }

    private static boolean isWhitespace(int c) {
        // Only these four characters count as separators; other whitespace such as form feed stays
        // in the text.
        return c == ' ' || c == '\n' || c == '\r' || c == '\t';
    }

    public void skipWhitespace() {
        while (position < input.length() && isWhitespace(input.charAt(position))) {
            position++;
        }
    }

    /**
     * Skips whitespace, at most one comma, and the whitespace after it.
     */
    public boolean skipCommaWhitespace() {
        skipWhitespace();
        // Only one comma is skipped, so in "1,,2" the second comma is left and the next number
        // read fails.
        if (position < input.length() && input.charAt(position) == ',') {
            position++;
            skipWhitespace();
            return true;
        }
        return false;
    }

    /**
     * Moves past the given text when the input continues with it.
     */
    public boolean consume(String text) {
        // Exact, case-sensitive match at the cursor; on a mismatch the cursor stays put.
        if (input.startsWith(text, position)) {
            position += text.length();
            return true;
        }
        return false;
    }

    /**
     * The next run of characters up to whitespace, or null at the end.
     */
    public String nextToken() {
        if (isEmpty()) {
            return null;
        }
        int start = position;
        // Stops only at whitespace, so commas and quotes stay inside the returned token.
        while (position < input.length() && !isWhitespace(input.charAt(position))) {
            position++;
        }
        return input.substring(start, position);
    }

    /**
     * A string in single or double quotes, without the quotes; null when none starts here.
     */
    public String nextQuotedString() {
        if (isEmpty()) {
            return null;
        }
        char quote = input.charAt(position);
        if (quote != '\'' && quote != '"') {
            return null;
        }
        // There is no escape handling, so the first matching quote ends the string; an unclosed
        // quote gives null and leaves the cursor unchanged.
        int end = input.indexOf(quote, position + 1);
        if (end < 0) {
            return null;
        }
        String value = input.substring(position + 1, end);
        position = end + 1;
        return value;
    }

    /**
     * The next number (sign, digits, fraction and exponent), or null when none starts here.
     */
    public Float nextFloat() {
        // Worked example: at "-1.5e3x" the code reads the sign, digit 1, the dot and 5 (digits=2),
        // then e3, and stops at x, returning -1500. In "1.5.5" the read ends at the second dot,
        // which leaves ".5" as the next number.
        int start = position;
        int i = position;
        int length = input.length();
        if (i < length && (input.charAt(i) == '+' || input.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < length && Character.isDigit(input.charAt(i))) {
            i++;
            digits++;
        }
        if (i < length && input.charAt(i) == '.') {
            i++;
            while (i < length && Character.isDigit(input.charAt(i))) {
                i++;
                digits++;
            }
        }
        // A lone sign or dot has no digits, so null comes back and the cursor never moved.
        if (digits == 0) {
            return null;
        }
        if (i < length && (input.charAt(i) == 'e' || input.charAt(i) == 'E')) {
            int exponent = i + 1;
            if (exponent < length && (input.charAt(exponent) == '+' || input.charAt(exponent) == '-')) {
                exponent++;
            }
            // The exponent is taken only when a digit follows, so "3em" yields 3 and leaves "em"
            // unread.
            if (exponent < length && Character.isDigit(input.charAt(exponent))) {
                i = exponent;
                while (i < length && Character.isDigit(input.charAt(i))) {
                    i++;
                }
            }
        }
        position = i;
        return Float.parseFloat(input.substring(start, i));
    }

    private float number() {
        // Separators are skipped before each argument, so arguments may be split by whitespace,
        // one comma, or nothing, as in "10-5" read as 10 and -5.
        skipCommaWhitespace();
        Float value = nextFloat();
        if (value == null) {
            throw new IllegalArgumentException("Number expected at " + position + " in path data");
        }
        return value;
    }

    private boolean flag() {
        skipCommaWhitespace();
        // Exactly one character is read, so compact arc data such as "11" gives two flags.
        if (position >= input.length() || (input.charAt(position) != '0' && input.charAt(position) != '1')) {
            throw new IllegalArgumentException("Flag expected at " + position + " in path data");
        }
        return input.charAt(position++) == '1';
    }

    /**
     * Reads the input as SVG path data. Relative commands are made absolute, H and V become lines,
     * and the smooth S and T commands get their reflected control point.
     */
    public void visit(PathBuilder2 builder) {
        // Parsing always restarts at the beginning, whatever earlier reads did to the cursor.
        position = 0;
        float x = 0, y = 0, startX = 0, startY = 0, lastControlX = 0, lastControlY = 0;
        char command = 0;
        char previous = 0;
        while (true) {
            skipWhitespace();
            if (isEmpty()) {
                return;
            }
            char c = input.charAt(position);
            // e and E are never taken as commands. When no new letter appears, the current command
            // repeats with fresh arguments, so "L 1 2 3 4" draws two lines.
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                command = c;
                position++;
            } else if (command == 0) {
                throw new IllegalArgumentException("Path data must start with a command");
            }
            boolean relative = Character.isLowerCase(command);
            // The base is the current point before the command starts, so every point of a
            // relative command is offset from the same origin. From (10,10), "c 1 1 2 2 3 3" gives
            // controls (11,11) and (12,12) and the end (13,13).
            float baseX = relative ? x : 0;
            float baseY = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = baseX + number();
                    y = baseY + number();
                    builder.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    // Moves and lines set the last control point to the current point, so it
                    // carries no curve data forward.
                    lastControlX = x;
                    lastControlY = y;
                    break;
                case 'L':
                    x = baseX + number();
                    y = baseY + number();
                    builder.lineTo(x, y);
                    lastControlX = x;
                    lastControlY = y;
                    break;
                case 'H':
                    x = baseX + number();
                    builder.lineTo(x, y);
                    lastControlX = x;
                    lastControlY = y;
                    break;
                case 'V':
                    y = baseY + number();
                    builder.lineTo(x, y);
                    lastControlX = x;
                    lastControlY = y;
                    break;
                case 'C': {
                    float x1 = baseX + number(), y1 = baseY + number();
                    float x2 = baseX + number(), y2 = baseY + number();
                    x = baseX + number();
                    y = baseY + number();
                    builder.cubicTo(x1, y1, x2, y2, x, y);
                    lastControlX = x2;
                    lastControlY = y2;
                    break;
                }
                case 'S': {
                    // The control point is reflected only right after C or S. With the current
                    // point at (10,10) and the last control at (8,6), the first control becomes
                    // (12,14); after any other command it is the current point itself.
                    boolean afterCubic = "CcSs".indexOf(previous) >= 0;
                    float x1 = afterCubic ? 2 * x - lastControlX : x;
                    float y1 = afterCubic ? 2 * y - lastControlY : y;
                    float x2 = baseX + number(), y2 = baseY + number();
                    x = baseX + number();
                    y = baseY + number();
                    builder.cubicTo(x1, y1, x2, y2, x, y);
                    lastControlX = x2;
                    lastControlY = y2;
                    break;
                }
                case 'Q': {
                    float x1 = baseX + number(), y1 = baseY + number();
                    x = baseX + number();
                    y = baseY + number();
                    builder.quadTo(x1, y1, x, y);
                    lastControlX = x1;
                    lastControlY = y1;
                    break;
                }
                case 'T': {
                    // Same reflection as S, but only right after Q or T, using the quadratic
                    // control point stored at 242 or 253.
                    boolean afterQuad = "QqTt".indexOf(previous) >= 0;
                    float x1 = afterQuad ? 2 * x - lastControlX : x;
                    float y1 = afterQuad ? 2 * y - lastControlY : y;
                    x = baseX + number();
                    y = baseY + number();
                    builder.quadTo(x1, y1, x, y);
                    lastControlX = x1;
                    lastControlY = y1;
                    break;
                }
                case 'A': {
                    // Radii and rotation are taken as given; only the endpoint gets the relative
                    // offset.
                    float rx = number(), ry = number(), rotation = number();
                    boolean largeArc = flag();
                    boolean sweep = flag();
                    x = baseX + number();
                    y = baseY + number();
                    builder.arcTo(rx, ry, rotation, largeArc, sweep, x, y);
                    lastControlX = x;
                    lastControlY = y;
                    break;
                }
                case 'Z':
                    builder.close();
                    // Closing returns the current point to the subpath start recorded by the last
                    // move.
                    x = startX;
                    y = startY;
                    lastControlX = x;
                    lastControlY = y;
                    // The continue skips the assignment at the end of the loop, so previous must
                    // be recorded here.
                    previous = command;
                    // A close takes no numbers, so the next token must be a command.
                    command = 0;
                    continue;
                default:
                    throw new IllegalArgumentException("Unknown path command " + command);
            }
            // A move has already been rewritten to l or L here, so an S or T right after a move is
            // not reflected.
            previous = command;
        }
    }
}
