package unnamed;

public class CurveRenderer {
}
