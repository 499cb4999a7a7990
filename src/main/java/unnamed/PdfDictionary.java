package unnamed;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary: name keys in insertion order. Values are nested dictionaries, numbers, and
 * text (strings and dates are kept as their PDF text).
 */
public class PdfDictionary {
    public final Map<PdfName, Object> items = new LinkedHashMap<>();

    /** The value under the key when it is a dictionary, else null. */
    public PdfDictionary getDictionary(PdfName key) {
        Object value = this.items.get(key);
        return value instanceof PdfDictionary ? (PdfDictionary) value : null;
    }

    /** A null value removes the key, as PDF treats a missing key and null alike. */
    public void setItem(PdfName key, Object value) {
        if (value == null) {
            this.items.remove(key);
        } else {
            this.items.put(key, value);
        }
    }

    public void setString(PdfName key, String value) {
        setItem(key, value);
    }

    /** Stores the date in the PDF form D:YYYYMMDDHHmmSS+HH'mm'. */
    public void setDate(PdfName key, Calendar date) {
        if (date == null) {
            setItem(key, null);
            return;
        }
        int offset = date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET);
        int minutes = Math.abs(offset) / 60000;
        String text = String.format(java.util.Locale.US, "D:%04d%02d%02d%02d%02d%02d%c%02d'%02d'",
                date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND),
                offset < 0 ? '-' : '+', minutes / 60, minutes % 60);
        setItem(key, text);
    }

    /**
     * The number under the first key, or under the second (an abbreviation) when the first is
     * missing; defaultValue when neither holds a number.
     */
    public int getInt(PdfName firstKey, PdfName secondKey, int defaultValue) {
        Object value = this.items.get(firstKey);
        if (value == null && secondKey != null) {
            value = this.items.get(secondKey);
        }
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
