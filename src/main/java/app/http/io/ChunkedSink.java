/*
 * Writes to a ConnectionStream's sink in chunked transfer encoding: each non-empty write becomes
 * one chunk. close writes the zero-size last chunk, releases the wrapped timeout and sets the
 * stream's state to 3. After close, writes throw and flush does nothing.
 */
package app.http.io;

import J4.F_2;
import J4.J_2;
import J4.h_2;
import J4.i;
import J4.q_2;

public final class ChunkedSink implements F_2 {
    public boolean closed;
    public final ConnectionStream sink;
    public final q_2 timeout;

    public ChunkedSink(ConnectionStream sink) {
        this.sink = sink;
        this.timeout = new q_2(sink.sink.a());
    }

    @Override
    public final J_2 a() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // Because closed is set first, the terminating chunk is written at most once, even if
        // close is called again.
        this.sink.sink.C("0\r\n\r\n");
        q_2 forwardingTimeout = this.timeout;
        J_2 timeout = forwardingTimeout.e;
        forwardingTimeout.e = J_2.d;
        timeout.a();
        timeout.b();
        this.sink.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.sink.sink.flush();
    }

    @Override
    public final void r(long byteCount, h_2 source) {
        i bufferedSink = this.sink.sink;
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-byte write is skipped because a chunk of size 0 would end the body early.
        if (byteCount == 0) {
            return;
        }
        // Chunk header: the size, then CRLF; the data is followed by CRLF as well
        bufferedSink.g(byteCount);
        bufferedSink.C("\r\n");
        bufferedSink.r(byteCount, source);
        bufferedSink.C("\r\n");
    }
}
