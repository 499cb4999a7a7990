/*
 * Six shared ObjectIdentifier constants, built once when the interface is initialized, in two
 * groups of three whose dotted strings differ only in their last two arcs.
 */
package unnamed;

public interface ObjectIds {
    ObjectIdentifier oidSet1A = new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");

    ObjectIdentifier oidSet1B = new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");

    ObjectIdentifier oidSet1C = new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");

    ObjectIdentifier oidSet3A = new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");

    ObjectIdentifier oidSet3B = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");

    ObjectIdentifier oidSet3C = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
