package unnamed;

import java.util.List;

/**
 * A value described by keyframes, which builds the renderer that animates it.
 */
public interface FrameListSource {
    Renderer buildAdapterModel();

    /** True when there is a single keyframe whose value never changes. */
    boolean isSingleFreeItem();

    List getList();
}
