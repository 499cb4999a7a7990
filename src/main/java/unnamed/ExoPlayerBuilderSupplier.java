package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

/**
 * Supplies an ExoPlayer builder for the load control; type 0 uses one builder factory and any
 * other value uses the other.
 */
public final class ExoPlayerBuilderSupplier implements Supplier {
    public final int type;
    public final LoadControl loadControl;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return com.google.android.exoplayer2.ExoPlayer.Builder.u(this.loadControl);
            default:
                return ExoPlayer.Builder.a(this.loadControl);
        }
    }

    public ExoPlayerBuilderSupplier(LoadControl z, int i) {
        this.type = i;
        this.loadControl = z;
    }
}
