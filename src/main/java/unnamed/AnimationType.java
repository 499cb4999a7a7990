/*
 * Lists ten animation kinds, from NONE to SCALE_DOWN.
 */
package unnamed;

public enum AnimationType {
   NONE,
   COLOR,
   SCALE,
   WORM,
   SLIDE,
   FILL,
   THIN_WORM,
   DROP,
   SWAP,
   SCALE_DOWN;

   private AnimationType() {
   }
}
