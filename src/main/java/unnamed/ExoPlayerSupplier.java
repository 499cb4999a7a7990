package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

/**
 * Supplier that calls one of four ExoPlayer.Builder factories, chosen by kind; any kind other than
 * 0 to 2 uses the last one.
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
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.h(this.renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(this.renderersFactory);
            case 2:
                return ExoPlayer.Builder.v(this.renderersFactory);
            default:
                return ExoPlayer.Builder.q(this.renderersFactory);
        }
    }
}
