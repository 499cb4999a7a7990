package unnamed;

public class FontFamily {
}
