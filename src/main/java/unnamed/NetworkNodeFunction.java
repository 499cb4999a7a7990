/*
 * Adapts a Guava Network into a Function, with kind choosing the result. Kind 0 passes the
 * argument to incidentNodes, so it is treated as an edge. Kind 1 and every other value pass the
 * network and argument to two ImmutableNetwork helpers.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkNodeFunction implements Function {
    public final int kind;
    public final Network network;

    public NetworkNodeFunction(Network network, int kind) {
        this.kind = kind;
        this.network = network;
    }

    @Override
    public final Object apply(Object node) {
        switch (kind) {
            case 0:
                return network.incidentNodes(node);
            case 1:
                return ImmutableNetwork.h(network, node);
            default:
                return ImmutableNetwork.g(network, node);
        }
    }
}
