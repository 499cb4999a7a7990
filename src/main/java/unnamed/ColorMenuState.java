package unnamed;

public class ColorMenuState {
}
