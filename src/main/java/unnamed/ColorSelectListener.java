package unnamed;

public class ColorSelectListener {
}
