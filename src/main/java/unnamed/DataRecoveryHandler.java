package unnamed;

public interface DataRecoveryHandler {
}
