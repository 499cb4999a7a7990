package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

/**
 * Supplies the load control given to an ExoPlayer.Builder; every type hands it back unchanged.
 */
public final class ExoPlayerBuilderSupplier implements Supplier {
    public final int type;
    public final LoadControl loadControl;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.loadControl;
            default:
                return this.loadControl;
        }
    }

    public ExoPlayerBuilderSupplier(LoadControl loadControl, int i) {
        this.type = i;
        this.loadControl = loadControl;
    }
}
