/*
 * Holds a tag, weight, title, code and item list, and hashes on tag, code and title only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
   public final char tag;
   public final double weight;
   public final String title;
   public final String code;
   public final List items;

   public CompositeKey(ArrayList items, char tag, double weight, String title, String code) {
      this.items = items;
      this.tag = tag;
      this.weight = weight;
      this.title = title;
      this.code = code;
   }

   /**
    * Seeds HashUtils.combine with tag * 31 and 31 over first, then adds second's hash; second must
    * be non-null or this throws.
    */
   public static int combineHash(char tag, String first, String second) {
      int partial = HashUtils.combine(first, tag * 31, 31);
      return second.hashCode() + partial;
   }

   @Override
   public final int hashCode() {
      String code = this.code;
      String title = this.title;
      char tag = this.tag;
      return combineHash(tag, code, title);
   }
}
