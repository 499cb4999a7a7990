/*
 * Static access to the ICU decimal format symbols (separators, digits and so on) for a given
 * locale.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class LocaleFormats
{
    public static DecimalFormatSymbols getSymbols(Locale locale) {

        return DecimalFormatSymbols.getInstance(locale);
    }

}
