/*
 * Immutable fill settings for a shape: a name, an enabled flag, a path fill type, color and
 * opacity factories, and a hidden flag. create builds a PathContent from this fill plus the given
 * view and callback, and toString reports only fillEnabled.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ItemViewFactory {
    public final Path.FillType fillType;
    public final boolean fillEnabled;
    public final String name;

    public final boolean hidden;

    public final ListFactory color;

    public final ListFactory opacity;

    public ShapeFill(String str, boolean z, Path.FillType fillType, ListFactory listFactory, ListFactory listFactory2, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = listFactory;
        this.opacity = listFactory2;
        this.hidden = z2;

    }

    @Override
    public NamedListObserver create(DispatchTarget view, ItemState mainModel, ItemCallback callback) {
        return new PathContent(view, callback, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }

}
