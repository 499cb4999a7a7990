/*
 * Declares an accessor for a list of items and a load method that takes a BaseNode and may throw
 * SyntaxErrorException.
 */
package unnamed;

import java.util.List;

public interface EntryProvider {
    List getItems();

    void load(BaseNode baseNode) throws SyntaxErrorException;
}
