package unnamed;

/**
 * Constraint controller for work that requires a NOT_ROAMING network.
 */

public final class NetworkNotRoamingConstraint extends DataObserver {
    static {
        Dispatcher.log("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingConstraint(StateSource tracker) {
        super(tracker);
    }

    /**
     * Applies only to work whose required network type is NOT_ROAMING.
     */
    @Override
    public final boolean matches(WorkItemSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public final boolean isSatisfied(Object state) {
        ConnectionState networkState = (ConnectionState) state;
        // Returns true when the network is disconnected or roaming.
        return !networkState.connected || !networkState.notRoaming;
    }
}
