/*
 * Defers registering an activity-result contract for a fragment until registerLauncher is called.
 * At that point it stores the returned launcher in the shared AtomicReference, so code holding
 * that reference can launch only after this has run.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentLauncher extends ResultLauncherBase {
    public final Fragment fragment;
    public final ContractProvider contractProvider;
    public final AtomicReference resultRef;
    public final ResultContract contract;
    public final ResultCallback callback;

    public FragmentLauncher(Fragment fragment, ContractProvider contractProvider, AtomicReference resultRef, ResultContract contract, ResultCallback callback) {
        this.fragment = fragment;
        this.contractProvider = contractProvider;
        this.resultRef = resultRef;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void registerLauncher() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        // The registry comes from contractProvider; the fragment is passed as lifecycle owner, and
        // androidx rejects such a registration once that owner is already STARTED.
        ResultLauncher fragmentLauncher = ((ActivityResultRegistry) this.contractProvider.apply()).register(key, fragment, this.contract, this.callback);
        this.resultRef.set(fragmentLauncher);
    }
}
