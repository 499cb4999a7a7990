package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

/**
 * Guava Function that passes its input, with a stored graph and argument, to a static factory:
 * kind 0 uses ImmutableNetwork.i with a Network, and any other kind uses ImmutableValueGraph.f
 * with a ValueGraph.
 */
public final class GraphTransformFunction implements Function {
    public final int kind;
    public final Object graph;
    public final Object argument;

    /**
     * graph must match kind; a mismatch fails with ClassCastException only when apply runs.
     */
    public GraphTransformFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.graph = obj;
        this.argument = obj2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                Network network = (Network) graph;
                return ImmutableNetwork.i(network, this.argument, obj);
            default:
                ValueGraph valueGraph = (ValueGraph) graph;
                return ImmutableValueGraph.f(valueGraph, this.argument, obj);
        }
    }
}
