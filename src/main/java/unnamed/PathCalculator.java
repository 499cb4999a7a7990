/*
 * Computes scheduling bounds over ResolvableNodes grouped by StoreOwner. computeEarliestStart and
 * computeLatestFinish walk a node's dependents recursively, following only those in other owners,
 * and cross the node's own owner between its start and end anchors using the owner's length. A
 * node of a ChainStoreOwner returns the given value unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class PathCalculator {

    public StoreOwner root;

    public ArrayList pathNodes;

    public static long computeEarliestStart(ResolvableNode resolvableNode, long j) {
        StoreOwner storeowner = resolvableNode.owner;
        if (storeowner instanceof ChainStoreOwner) {
            return j;
        }
        ArrayList arrayList = resolvableNode.dependents;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Acceptor acceptor = (Acceptor) arrayList.get(i);
            if (acceptor instanceof ResolvableNode) {
                ResolvableNode resolvableNode2 = (ResolvableNode) acceptor;
                if (resolvableNode2.owner != storeowner) {
                    // Each cross-owner dependent is visited at its own offset added to the given
                    // time, and the smallest result wins.
                    j2 = Math.min(j2, computeEarliestStart(resolvableNode2, resolvableNode2.offset + j));
                }
            }
        }
        if (resolvableNode == storeowner.end) {
            long j3 = storeowner.length();
            ResolvableNode resolvableNode3 = storeowner.start;
            // From the end anchor, the owner's start lies length earlier; e.g. j=100, length 30,
            // start offset 5 and no dependents give min(70, 100, 65) = 65.
            j2 = Math.min(Math.min(computeEarliestStart(resolvableNode3, j - j3), j2), (j - j3) - resolvableNode3.offset);
        }
        return j2;
    }

    public static long computeLatestFinish(ResolvableNode resolvableNode, long j) {
        StoreOwner storeowner = resolvableNode.owner;
        if (storeowner instanceof ChainStoreOwner) {
            return j;
        }
        ArrayList arrayList = resolvableNode.dependents;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            Acceptor acceptor = (Acceptor) arrayList.get(i);
            if (acceptor instanceof ResolvableNode) {
                ResolvableNode resolvableNode2 = (ResolvableNode) acceptor;
                if (resolvableNode2.owner != storeowner) {
                    j2 = Math.max(j2, computeLatestFinish(resolvableNode2, resolvableNode2.offset + j));
                }
            }
        }
        if (resolvableNode == storeowner.start) {
            long j3 = storeowner.length();
            ResolvableNode resolvableNode3 = storeowner.end;
            // Mirror of the earliest case: from the start anchor the end lies length later, and
            // the largest value wins.
            j2 = Math.max(Math.max(computeLatestFinish(resolvableNode3, j3 + j), j2), (j + j3) - resolvableNode3.offset);
        }
        return j2;
    }
}
