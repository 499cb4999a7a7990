package unnamed;

public class CheckableAdapter {
}
