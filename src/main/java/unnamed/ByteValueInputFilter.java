/*
 * Checks each edit of a text field by building the text the edit would produce and parsing it as
 * an integer, so the edit is kept only when that number is in range.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts input only while the resulting number stays between 0 and 255.
 */
public final class ByteValueInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The replaced span dest[dstart, dend) is cut out and the new characters are inserted
            // at dstart. For example, dest "25" plus "5" at the end parses as 255 and is kept by
            // returning null, while "6" gives 256 and is dropped.
            String newVal = dest.toString().substring(0, dstart)
                    + dest.toString().substring(dend, dest.toString().length());

            int input = Integer.parseInt(newVal.substring(0, dstart) + source.toString()
                    + newVal.substring(dstart, newVal.length()));
            // "-5" typed into an empty field parses as -5 and is replaced by "0".
            if (input < 0 && newVal.equals("")) {
                return String.valueOf(0);
            } else if (input >= 0 && input <= 255) {
                String value = dest.toString();
                String newValue = value.replaceFirst("^0+(?!$)", "");
                // When the current text starts with a zero followed by more characters, the edit
                // is replaced by nothing.
                if (newValue.length() < value.length()) {
                    return "";
                } else {
                    return null;
                }
            } else {
                return "";
            }

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Unparsable results land here, such as an empty field after deleting everything. For a
        // deletion, returning empty still removes the deleted span.
        return "";
    }
}
