package unnamed;

/**
 * CSS isolation values: "auto" and "isolate".
 */
public enum IsolationMode {
    auto,
    isolate
}
