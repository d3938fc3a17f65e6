/*
 * Base for reading from a ConnectionStream's own source: it wraps that source's timeout in a q_2
 * and moves the stream's state from 5 to 6 through detach. Subclasses pull bytes through e and
 * call detach once they are done or a read fails.
 */
package app.http.io;

import J4.H_2;
import J4.J_2;
import J4.h_2;
import J4.q_2;

import e4.j_2;

import java.io.IOException;

public abstract class AbstractSource implements H_2 {
    public boolean closed;
    public final ConnectionStream source;
    public final q_2 timeout;

    public AbstractSource(ConnectionStream delegate) {
        this.source = delegate;
        this.timeout = new q_2(delegate.source.a());
    }

    @Override
    public final J_2 a() {
        return this.timeout;
    }

    /**
     * Safe to call more than once: state 6 returns at once, and any state other than 5 or 6
     * throws. From state 5 it swaps the q_2's field e for J_2.d, calls a() and b() on the old
     * value, and then sets state 6.
     */
    public final void detach() {
        ConnectionStream stream = this.source;
        int i = stream.state;
        if (i == 6) {
            return;
        }
        if (i != 5) {
            throw new IllegalStateException("state: " + stream.state);
        }
        q_2 forwardingTimeout = this.timeout;
        J_2 timeout = forwardingTimeout.e;
        forwardingTimeout.e = J_2.d;
        timeout.a();
        timeout.b();
        stream.state = 6;
    }

    @Override
    public long e(long byteCount, h_2 sink) {
        j_2.e(sink, "sink");
        try {
            return this.source.source.e(byteCount, sink);
        } catch (Exception e) {
            // Only I/O failures detach the stream; every exception is rethrown unchanged
            if (e instanceof IOException) {
                ConnectionStream stream = this.source;
                // k() runs before detach(), so it still happens when detach throws because the
                // state is neither 5 nor 6.
                stream.connection.k();
                detach();
            }
            throw e;
        }
    }
}
