package unnamed;

public class GridRenderer {
}
