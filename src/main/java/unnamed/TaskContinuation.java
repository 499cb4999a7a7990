/*
 * One class serves several Firebase Remote Config and data transport callback interfaces. owner,
 * first and second hold arguments that are passed on to a static helper, and what each holds
 * depends on the constructor used and the interface method that gets called. kind only chooses
 * between the two then paths.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class TaskContinuation implements Continuation, SynchronizationGuard.CriticalSection, CancelListener, OnSuccessListener
{
    /**
     * Read only by then: 0 goes to ConfigRealtimeHttpClient and any other value to
     * FirebaseRemoteConfig. The two-argument constructor sets it to 3.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Leaves owner null so that onCancel cancels the task source and then runs the given runnable.
     */
    public TaskContinuation(TaskSource taskCompletionSource, SwitchTaskRunnable runnable)
    {
        this.kind = 3;
        this.owner = null;
        this.first = taskCompletionSource;
        this.second = runnable;
    }

    public TaskContinuation(Object obj, int i, Object obj1, Object obj2)
    {
        this.kind = i;
        this.owner = obj;
        this.first = obj1;
        this.second = obj2;
    }

    /**
     * Runs inside a SynchronizationGuard critical section, with owner as the DefaultScheduler,
     * first as the TransportContext and second as the EventInternal.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute()
    {
        TransportContext context = (TransportContext) this.first;
        EventInternal event = (EventInternal) this.second;
        return DefaultScheduler.a((DefaultScheduler) this.owner, context, event);
    }

    /**
     * A non-null owner is simply run. Otherwise the source in first is cancelled before the
     * runnable in second runs, so that runnable sees the cancelled state.
     */
    @Override
    public void onCancel()
    {
        Runnable runnable = (Runnable) this.owner;
        if (runnable == null)
        {
            ((TaskSource) this.first).cancel();
            ((java.lang.Runnable) this.second).run();
        }
        else
        {
            runnable.run();
        }
    }

    /**
     * Expects owner to be the subscriptions handler, first the pending Task and second the
     * subscriber. The successful result must be a ConfigContainer.
     */
    @Override
    public void onSuccess(java.lang.Object obj)
    {
        RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) this.second;
        ConfigContainer container = (ConfigContainer) obj;
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.owner, (Task) this.first, subscriber, container);
    }

    /**
     * Both branches pass the two stored tasks along with the completed task to their helper.
     */
    @Override
    public java.lang.Object then(Task task)
    {
        switch (this.kind)
        {
            case 0:
                Task first = (Task) this.first;
                Task task2 = (Task) this.second;
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.owner, first, task2, task);
            default:
                Task task3 = (Task) this.first;
                Task task4 = (Task) this.second;
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.owner, task3, task4, task);
        }
    }
}
