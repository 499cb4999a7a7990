/*
 * A result whose only behaviour is printing as "Failed".
 */
package unnamed;

public class FailedResult {
    public String toString() {
        return "Failed";
    }
}
