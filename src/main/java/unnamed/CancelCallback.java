package unnamed;

public interface CancelCallback {
}
