/*
 * Describes a database index by name, uniqueness and column list. Equality treats every name
 * starting with "index_" as interchangeable, and hashCode follows the same rule.
 */
package unnamed;

import java.util.List;

public final class IndexDefinition {
    public final String name;
    public final boolean unique;
    public final List columns;

    public IndexDefinition(List columns, String name, boolean unique) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IndexDefinition that = (IndexDefinition) o;

        if (unique != that.unique) return false;

        // List.equals, so column order matters: [a, b] differs from [b, a].
        if (!columns.equals(that.columns)) return false;

        // For example, "index_x" equals "index_y" when unique and columns match, but "idx" equals
        // only "idx". A null name throws NullPointerException here.
        if (name.startsWith("index_")) {
            return that.name.startsWith("index_"); // names with the index_ prefix match on the prefix alone
        }

        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Every prefixed name hashes to one constant, so objects that are equal under the prefix
        // rule also hash equally.
        int result = (name.startsWith("index_") ?
                -1184239155 // "index_".hashCode()
                : name.hashCode());
        result = 31 * result + (unique ? 1 : 0);
        result = 31 * result + columns.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Index{" +
                "name='" + name + '\'' +
                ", unique=" + unique +
                ", columns=" + columns +
                '}';
    }
}
