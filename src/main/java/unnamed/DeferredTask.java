/*
 * Wraps one of seven jobs as a Callable so it can run later: kind picks the job, and first and
 * second carry its two operands. call casts the operands to the types that job needs, so a task
 * only works with the pair it was built for. The jobs run a callable under a temporary thread
 * name, make Firebase config and messaging calls, load Lottie compositions and update Crashlytics
 * rollout state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Supplier;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
    public final int kind;

    public DeferredTask(int kind, Object other1, Object other2) {
        this.kind = kind;
        this.first = other1;
        this.second = other2;
    }

    public final Object first;

    @Override
    public final Object call() throws Exception {
        Object other2 = this.second;
        Object other1 = this.first;
        // Kinds 0 to 5 each pick a job; any other kind falls through to the rollouts update.
        switch (this.kind) {
            case 0: {
                // Runs the callable under the supplied thread name, then restores the old name.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName((String) ((Supplier) other1).get());
                try {
                    return ((Callable) other2).call();
                } finally {
                    thread.setName(oldName);
                }
            }
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) other1, (ConfigContainer) other2);
            case 2:
                // Blocks until the Task that starts the service finishes. Tasks.await throws if
                // called on the main thread, so this kind has to run on a worker.
                return Tasks.await(new FcmBroadcastProcessor((Context) other1).startMessagingService((Context) other1, (Intent) other2));
            case 3:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) other1, (FirebaseRemoteConfigSettings) other2);
            case 4:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) other1;
                String assetName = (String) other2;
                // The view caches compositions (its default), so assets are loaded with the cache
                // key "asset_" + name, for example "asset_a.json".
                Context context = lottieAnimationView.getContext();
                return LottieCompositionFactory.fromAssetSync(context, assetName, "asset_" + assetName);
            case 5:
                // Parses a composition from the stream in first, using the string in second as the
                // cache key.
                return LottieCompositionFactory.fromJsonInputStreamSync((InputStream) other1, (String) other2);
            default:
                return ((UserMetadata) other1).updateRolloutsState((List) other2);
        }
    }

    public final Object second;

    /**
     * Builds a kind 5 task with a null cache key, so the stream's composition is parsed without a
     * key to store it under.
     */
    public DeferredTask(ByteArrayInputStream byteArrayInputStream) {
        this(5, byteArrayInputStream, null);
    }
}
