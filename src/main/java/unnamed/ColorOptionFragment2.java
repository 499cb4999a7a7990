package unnamed;

public class ColorOptionFragment2 {
}
