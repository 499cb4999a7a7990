/*
 * Adapts three unrelated operations to one Guava Function, chosen by kind. Kind 0 calls
 * AbstractValueGraph.e with the target graph and an EndpointPair, kind 1 escapes a string with the
 * target Escaper, and any other kind returns the target extractor's modifyTrack result.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return AbstractValueGraph.e((ValueGraph) target, (EndpointPair) input);
            case 1:
                return ((Escaper) target).escape((String) input);
            default:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) input);
        }
    }
}
