/*
 * Holds four integer constants that identify card view styles: base, default, dark and light.
 */
package unnamed;

public abstract class CardViewStyles {
   public static final int Base_CardView = 2132017181;
   public static final int CardView = 2132017457;
   public static final int CardView_Dark = 2132017458;
   public static final int CardView_Light = 2132017459;
}
