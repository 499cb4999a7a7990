package unnamed;

/**
 * Told when a diagnostic report and a result of an install check arrive.
 */
public interface InstallDiagnosticsCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
