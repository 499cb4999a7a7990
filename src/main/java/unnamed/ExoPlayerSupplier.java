/*
 * Stores one RenderersFactory and an int kind, both fixed at construction. get() creates nothing,
 * so every caller receives the single instance passed to the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

/**
 * Supplier of the renderers factory given to an ExoPlayer.Builder; every kind hands back the same
 * factory.
 */
public final class ExoPlayerSupplier implements Supplier {
    public final int kind;
    public final RenderersFactory renderersFactory;

    public ExoPlayerSupplier(RenderersFactory renderersFactory, int i) {
        this.kind = i;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        // No case builds or wraps anything; the switch only chooses between identical returns.
        switch (this.kind) {
            case 0:
                return this.renderersFactory;
            case 1:
                return this.renderersFactory;
            case 2:
                return this.renderersFactory;
            default:
                return this.renderersFactory;
        }
    }
}
