package unnamed;

public class ExtendedLayoutParams {
}
