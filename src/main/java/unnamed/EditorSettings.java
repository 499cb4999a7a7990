package unnamed;

/**
 * Editor state shared between its pages and option panels: the page shown, the text selected
 * on it and the current rotation angle.
 */
public final class EditorSettings {
    public static int currentPage = 0;
    public static String selectedText = "";
    public static float currentAngle = 0f;
}
