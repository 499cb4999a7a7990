package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

/**
 * Background load of a Lottie animation for the rate-us dialog. Kind 1 reads it from the app's
 * assets under the given cache key.
 */
public final class LottieFetchTask implements Callable<LottieResult<LottieComposition>> {
    public final Context context;
    public final String fileName;
    public final String cacheKey;
    public final int kind;

    public LottieFetchTask(Context context, String fileName, String cacheKey, int kind) {
        this.context = context;
        this.fileName = fileName;
        this.cacheKey = cacheKey;
        this.kind = kind;
    }

    @Override
    public final LottieResult<LottieComposition> call() {
        return LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey);
    }
}
