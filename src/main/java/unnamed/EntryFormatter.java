/*
 * Singleton function that turns a preference map entry into an indented line: two spaces, the
 * key's value, " = ", then the entry's value.
 */
package unnamed;

import java.util.Map;

public final class EntryFormatter extends LambdaBase implements Function1 {
   public static final EntryFormatter INSTANCE = new EntryFormatter();

   @Override
   public Object invoke(Object entry) {
      // Bridges the untyped Function1 call; an argument that isn't a Map.Entry throws
      // ClassCastException.
      return invoke((Map.Entry) entry);
   }

   public final CharSequence invoke(Map.Entry<PreferenceKey, Object> entry) {
      Logger.checkNotNullParameter(entry, "entry");
      return "  " + entry.getKey().value + " = " + entry.getValue();
   }

   public EntryFormatter() {
      super(1);
   }
}
