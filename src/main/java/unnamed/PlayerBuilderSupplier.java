package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final int mode;

    /**
     * Mode picks which ExoPlayer builder factory receives the track selector.
     */
    public PlayerBuilderSupplier(final TrackSelector trackSelector, int mode) {
        this.mode = mode;
        this.trackSelector = trackSelector;
    }

    public final TrackSelector trackSelector;

    @Override
    public final Object get() {
        switch (this.mode){
            // Mode 0 uses d; any other value uses n.
            case 0: return ExoPlayer.Builder.d(this.trackSelector);
                default: return ExoPlayer.Builder.n(this.trackSelector);
        }
    }
}
