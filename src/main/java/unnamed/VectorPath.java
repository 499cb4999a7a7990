/*
 * Holds a vector path's name, fill type and nodes; setPathData keeps the same node array when the
 * shapes match.
 */
package unnamed;

/**
 * Path made of a set of path nodes; new nodes of the same shape are copied
 * into the existing ones.
 */
public abstract class VectorPath extends VectorObject {
    public PathNode[] pathData = null;
    public int pathIndex = 0;
    public String pathName;
    public int fillType;

    public VectorPath() {
    }

    public PathNode[] getPathData() {
        return pathData;
    }

    public String getPathName() {
        return pathName;
    }

    public VectorPath(VectorPath copy) {
        pathName = copy.pathName;
        fillType = copy.fillType;
        pathData = ActivityUtils.copyNodes(copy.pathData);
    }


    public void setPathData(PathNode[] nodes) {
        // When canMorph accepts the pair, types and parameters are written into the existing
        // nodes, so anything holding pathData sees the new values; otherwise pathData is replaced
        // by a copy.
        if (!ActivityUtils.canMorph(pathData, nodes)) {
            pathData = ActivityUtils.copyNodes(nodes);
        } else {
            PathNode[] oldnodes = pathData;
            for (int i = 0; i < nodes.length; i++) {
                oldnodes[i].type = nodes[i].type;
                for (int j = 0; j < nodes[i].params.length; j++) {
                    oldnodes[i].params[j] = nodes[i].params[j];
                }
            }
        }
    }
}
