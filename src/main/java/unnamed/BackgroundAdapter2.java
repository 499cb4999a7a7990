package unnamed;

public class BackgroundAdapter2 {
}
