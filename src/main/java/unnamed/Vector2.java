/*
 * Mutable pair of float coordinates with value equality, a hash built from both components, and a
 * readable text form.
 */
package unnamed;

public final class Vector2 {
   public float x;
   public float y;

   public Vector2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Vector2)) {
         return false;
      } else {
         Vector2 vector = (Vector2)other;
         if (Float.compare(this.x, vector.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, vector.y) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Float.hashCode(this.x);
      return hash * 31 + Float.hashCode(this.y);
   }

   @Override
   public String toString() {
      return "Vector(x=" + this.x + ", y=" + this.y + ')';
   }
}
