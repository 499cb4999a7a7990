/*
 * Selector that matches an item only when no listed predicate matches it. An empty list therefore
 * matches every item. toString prints the list inside not(...).
 */
package unnamed;

import java.util.List;

public final class NotPredicate implements Selector {

    public final List predicates;

    public NotPredicate(List list) {
        this.predicates = list;
    }

    @Override // unnamed.Selector
    public final boolean matches(TypedValueWrapper selector, ListItem item) {
        for (Predicate2 predicate : (List<Predicate2>) this.predicates) {
            if (PredicateUtil.matches(selector, predicate, item)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "not(" + this.predicates + ")";
    }
}
