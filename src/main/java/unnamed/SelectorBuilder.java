/*
 * Builds one step of a CSS selector: a combinator relative to the previous step, an optional tag
 * name, and lists of attribute conditions and pseudo-classes that are created on first use.
 * toString renders the step back in CSS form. For example, a CHILD step with tag div and an
 * attribute class whose operation has ordinal 2 and value x gives "> div[class~=x]".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectorBuilder {
    public final Combinator combinator;
    public final String tagName;
    public ArrayList attributes;
    public ArrayList pseudoClasses;

    public SelectorBuilder(Combinator combinator, String tagName) {
        this.attributes = null;
        this.pseudoClasses = null;
        if (combinator == null) {
            // A null combinator becomes DESCENDANT, which toString prints with no prefix.
            combinator = Combinator.DESCENDANT;
        }

        this.combinator = combinator;
        this.tagName = tagName;
    }

    public final void addAttribute(String key, CssAttributeMatcher op, String value) {
        if (this.attributes == null) {
            // The list is created lazily, so a selector without attributes keeps it null and
            // toString skips it.
            this.attributes = new ArrayList();
        }

        this.attributes.add(new AttributeCondition(key, op, value));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // DESCENDANT gets no prefix. The trailing space after > or + separates the combinator from
        // the tag.
        if (this.combinator == Combinator.CHILD) {
            builder.append("> ");
        } else if (this.combinator == Combinator.FOLLOWS) {
            builder.append("+ ");
        }

        // A null tag name is printed as the universal "*".
        builder.append(this.tagName == null ? "*" : this.tagName);
        if (this.attributes != null) {
            Iterator attributeIterator = this.attributes.iterator();

            while (attributeIterator.hasNext()) {
                AttributeCondition attribute = (AttributeCondition) attributeIterator.next();
                builder.append('[');
                builder.append(attribute.name);
                int operation = attribute.operation.ordinal();
                // Ordinal 0, or any ordinal above 3, prints only the name, as in [href]. Ordinals
                // 1, 2 and 3 print =, ~= or |= followed by the value, without quotes.
                switch (operation) {
                    case 1:
                        builder.append('=');
                        builder.append(attribute.value);
                        break;
                    case 2:
                        builder.append("~=");
                        builder.append(attribute.value);
                        break;
                    case 3:
                        builder.append("|=");
                        builder.append(attribute.value);
                }

                builder.append(']');
            }
        }

        if (this.pseudoClasses != null) {
            Iterator pseudoIterator = this.pseudoClasses.iterator();

            while (pseudoIterator.hasNext()) {
                Selector pseudoClass = (Selector) pseudoIterator.next();
                builder.append(':');
                // Each pseudo-class is printed by its own toString after a colon.
                builder.append(pseudoClass);
            }
        }

        return builder.toString();
    }
}
