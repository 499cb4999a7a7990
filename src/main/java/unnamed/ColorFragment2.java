package unnamed;

public class ColorFragment2 {
}
