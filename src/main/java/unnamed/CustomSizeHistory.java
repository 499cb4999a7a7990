package unnamed;

import java.util.ArrayList;

/**
 * Custom canvas sizes the user applied in this session, newest first: the "W*H unit" label, the
 * image path it was applied to and where it came from ("manual" or that path).
 */
public final class CustomSizeHistory {
    public static final ArrayList<String[]> entries = new ArrayList<>();

    public static void add(String label, String imagePath, String source) {
        // A size applied again moves to the front instead of being listed twice.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i)[0].equals(label)) {
                entries.remove(i);
                break;
            }
        }
        entries.add(0, new String[]{label, imagePath, source});
    }
}
