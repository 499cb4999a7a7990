/*
 * Supplies an object made from one media source factory by one of four static ExoPlayer.Builder
 * methods, chosen by the option fixed at construction: 0 uses r, 1 uses c, 2 uses e, and any other
 * value uses l. Each get calls the chosen method again rather than caching its result.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier2 implements Supplier {
    public final int factoryOption;
    public final MediaSource.Factory factory;

    public PlayerBuilderSupplier2(MediaSource.Factory factory, int i) {
        this.factoryOption = i;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int i = this.factoryOption;
        if (i == 0) {
            return ExoPlayer.Builder.r(this.factory);
        }
        if (i != 1) {
            if (i != 2) {
                return ExoPlayer.Builder.l(this.factory);
            }
            return ExoPlayer.Builder.e(this.factory);
        } else {
            return ExoPlayer.Builder.c(this.factory);
        }
    }
}
