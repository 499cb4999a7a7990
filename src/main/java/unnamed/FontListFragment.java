package unnamed;

import java.util.ArrayList;

/**
 * Font list of the text editor: the font categories, the fonts kept offline, and the listener
 * that receives a picked font. activeFontUrl is the font that is highlighted in the list.
 */
public class FontListFragment extends ProgressFragment2 {
    public static String activeFontUrl = "";
    public ArrayList categories;
    public ArrayList offlineFontUrls;
    public Object fontAdapter;
    public Object selectListener;
}
