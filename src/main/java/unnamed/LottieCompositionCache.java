package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/**
 * Loads Lottie animations through the Lottie library: a background task per cache key, shared
 * while it runs, and stream parsing whose outcome comes back as an ImageResult.
 */
public final class LottieCompositionCache {
    // Tasks still running, by cache key, so that two requests for one animation share one load.
    private static final Map<String, LottieTask<LottieComposition>> runningTasks = new HashMap<>();

    private LottieCompositionCache() {
    }

    /**
     * Starts the load, or joins the one already running under the key. onFinished, when given,
     * runs after the load ends.
     */
    public static synchronized LottieTask<LottieComposition> fetchComposition(String cacheKey, Callable<LottieResult<LottieComposition>> task, Runnable onFinished) {
        if (cacheKey != null && runningTasks.containsKey(cacheKey)) {
            LottieTask<LottieComposition> running = runningTasks.get(cacheKey);
            if (onFinished != null) {
                running.addListener(composition -> onFinished.run());
                running.addFailureListener(error -> onFinished.run());
            }
            return running;
        }
        LottieTask<LottieComposition> lottieTask = new LottieTask<>(task);
        if (cacheKey != null) {
            runningTasks.put(cacheKey, lottieTask);
            lottieTask.addListener(composition -> finished(cacheKey, onFinished));
            lottieTask.addFailureListener(error -> finished(cacheKey, onFinished));
        } else if (onFinished != null) {
            lottieTask.addListener(composition -> onFinished.run());
            lottieTask.addFailureListener(error -> onFinished.run());
        }
        return lottieTask;
    }

    private static synchronized void finished(String cacheKey, Runnable onFinished) {
        runningTasks.remove(cacheKey);
        if (onFinished != null) {
            onFinished.run();
        }
    }

    public static ImageResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return toResult(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey));
    }

    public static ImageResult fromJsonStream(InputStream stream, String cacheKey) {
        return toResult(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    private static ImageResult toResult(LottieResult<LottieComposition> result) {
        return result.getException() != null ? new ImageResult(result.getException()) : new ImageResult((Object) result.getValue());
    }
}
