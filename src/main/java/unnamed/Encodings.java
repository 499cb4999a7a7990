package unnamed;

public class Encodings {
}
