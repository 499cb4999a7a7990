/*
 * Keeps header names and values in one flat list of alternating name and value strings. set
 * validates both, removes every pair whose name matches case-insensitively, then appends the new
 * pair with its value trimmed. onLoaded appends a batch of headers, clearing the list first only
 * when kind is 2.
 */
package unnamed;

import java.util.ArrayList;

public final class HeaderList implements ListCallback {
    public final ArrayList values;
    public final int kind;
    public HeaderList(int kind) {
        this.kind = kind;


        switch (kind) {
            case 1:
                values = new ArrayList<>();
                break;
            default:
                values = new ArrayList<String>(20);
                break;
        }
    }
    public HeaderList(int kind,ArrayList values) {
        this.kind = kind;
        this.values = values;
    }


    @Override
    public void onLoaded(ArrayList headers) {
        switch (kind) {
            case 2:
                values.clear();
                values.addAll(headers);
                break;
            default:
                values.addAll(headers);
        }
    }


    public void addValue(String key, String value) {
        values.add(key);
        values.add(value.trim());
    }

    /**
     * After a pair at i is removed, i steps back so the loop's +2 checks index i again. Example:
     * for names A, B, a and key "a", both A and a are removed.
     */
    public void removeAll(String key) {
        for (int i = 0; i < values.size(); i += 2) {
            if (key.equalsIgnoreCase((String) values.get(i))) {
                values.remove(i);
                values.remove(i);
                i -= 2;
            }
        }
    }

    public void set(String key, String value) {
        HeaderValidator.checkName(key);
        HeaderValidator.checkValue(value, key);
        removeAll(key);
        addValue(key, value);
    }
}
