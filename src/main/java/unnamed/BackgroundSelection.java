package unnamed;

/**
 * The background last chosen in the editor, kept so the background colour panel can highlight it
 * when it refreshes its selection.
 */
public final class BackgroundSelection {
    public static boolean isSelected;
    public static Integer type;
    public static GradientData gradient;
    public static String imagePath;
    public static Integer color;
}
