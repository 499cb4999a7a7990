/*
 * List type that declares nothing beyond raw java.util.List.
 */
package unnamed;

import java.util.List;

public interface TaskList extends List {
}
