/*
 * Lists five anchor choices; the enum holds no data or logic of its own.
 */
package unnamed;

public enum TargetAnchor {
    outside, anywhere, targetView, selfView, outsideTargetAndMessage
}
