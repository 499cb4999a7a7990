package unnamed;

/**
 * Kind of a solver variable: unrestricted, a constant, a slack, an error term, or not yet known.
 */
public enum VariableType {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN
}
