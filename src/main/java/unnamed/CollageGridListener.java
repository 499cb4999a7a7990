package unnamed;

/**
 * The app screen that opened the collage grid tool (AdConfig.listener). The collage screen hands
 * it the choices that leave the tool: the pro screen for a locked layout and the background image
 * picker.
 */
public interface CollageGridListener {
}
