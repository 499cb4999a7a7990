package unnamed;

/**
 * Told of one diagnostic of the baseline profile installer; the code says which in the
 * implementer's own kind.
 */
public interface DiagnosticsListener {
    void onDiagnostic();
}
