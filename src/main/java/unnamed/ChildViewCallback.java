package unnamed;

public interface ChildViewCallback {
}
