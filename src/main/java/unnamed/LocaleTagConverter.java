/*
 * Parses a comma-separated language-tag string into a platform LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleTagConverter {

    public static LocaleList parseLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

}
