/*
 * Holds two payload ints and an ack flag that the constructor always sets to true. b() passes all
 * three to connection.G.z, and an IOException from that call leads to connection.e() instead of
 * propagating.
 */
package unnamed;

import java.io.IOException;

public final class PingTask extends Wc {
    public final int payload1;
    public final int payload2;
    public final boolean ack;
    public final LA connection;

    public PingTask(LA c, int payload1, int payload2) {
        // Each %08x writes a payload as eight hex digits, so payloads 1 and 255 give
        // 00000001000000ff.
        super("OkHttp %s ping %08x%08x", new Object[] { c.d, payload1, payload2 });
        this.connection = c;
        this.ack = true;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final void b() {
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        boolean ack = this.ack;
        LA connection = this.connection;
        try {
            connection.G.z(payload1, payload2, ack);
        } catch (IOException ignored) {
            connection.e();
        }
    }
}
