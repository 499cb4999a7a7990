/*
 * Holds six configuration values and one more in lazyValue; hasContent reports whether text or
 * icon is set.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigHolder2 {
    public Object text;
    public Object icon;
    public Object mainData;
    public Object extraData;
    public Object listener;
    public final Object tags;
    public Object lazyValue;

    public ConfigHolder2(int mode) {
        // Mode 2 leaves every field null, tags included; any other mode sets four fields to empty
        // strings and tags to a new empty HashSet, and leaves text and icon null.
        switch (mode){
            case 2:{
                this.text = null;
                this.icon = null;
                this.mainData = null;
                this.extraData = null;
                this.listener = null;
                this.tags = null;
                this.lazyValue = null;
                break;

            }
            default: {
                this.mainData = "";
                this.extraData = "";
                this.listener = "";
                this.lazyValue = "";
                this.tags = new HashSet<>();
            }
        }
    }

    public ConfigHolder2(final Object text, final Object icon, final Object mainData, final Object extraData, final Object rq, final Object tags) {
        // lazyValue comes from SegmentPool.C with a TypedValueWrapper bound to this holder, and is
        // set before the other fields are assigned.
        this.lazyValue = SegmentPool.C(150, new TypedValueWrapper(this, 21));
        this.text = text;
        this.icon = icon;
        this.mainData = mainData;
        this.extraData = extraData;
        this.listener = rq;
        this.tags = tags;
    }

    public boolean hasContent() {
        // text must be a String when set; text "  " trims to length 0, so the result is then true
        // only if icon is non-null.
        return (this.text != null && ((String)this.text).trim().length() > 0) || (Wrapper)this.icon != null;
    }
}
