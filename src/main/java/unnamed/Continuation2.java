package unnamed;

public interface Continuation2 {
}
